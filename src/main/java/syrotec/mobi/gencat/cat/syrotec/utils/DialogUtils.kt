/*
 * Shows three one-button alert dialogs (no connection, server error, background info) that differ
 * only in message and title. Each builds its dialog from the given activity and shows it at once;
 * when Ok is tapped, it runs the caller's callback and then dismisses.
 */
package syrotec.mobi.gencat.cat.syrotec.utils

import syrotec.mobi.gencat.cat.syrotec.R
import android.app.Activity
import android.app.AlertDialog

class DialogUtils {
    companion object {

        fun showNoConnectionDialog(activity: Activity, callback: () -> Unit) {
            val builder = AlertDialog.Builder(activity)
            // The callback runs only from Ok; since the builder leaves the dialog cancelable,
            // closing it another way, such as with Back, dismisses it without calling the
            // callback.
            builder
                .setMessage(R.string.error_no_connection)
                .setTitle("Error")
                .setPositiveButton("Ok") { dialog, _ ->
                    callback()
                    dialog.dismiss()
                }
            val dialog = builder.create()
            dialog.show()
        }

        fun showServerErrorDialog(activity: Activity, callback: () -> Unit) {
            val builder = AlertDialog.Builder(activity)
            builder
                .setMessage(R.string.serverErrorDialog)
                .setTitle("Error")
                .setPositiveButton("Ok") { dialog, _ ->
                    callback()
                    dialog.dismiss()
                }
            val dialog = builder.create()
            dialog.show()
        }

        fun showBackgroundInfoDialog(activity: Activity, callback: () -> Unit) {
            val builder = AlertDialog.Builder(activity)
            builder
                .setMessage(R.string.backgroundDialog)
                .setTitle("Info")
                .setPositiveButton("Ok") { dialog, _ ->
                    callback()
                    dialog.dismiss()
                }
            val dialog = builder.create()
            dialog.show()
        }
    }
}
