/*
 * Checks and requests fine location permission and passes the system's answer to a listener. A
 * screen calls callDialogPermission, then forwards its own permission result to
 * onRequestPermissionsResult, which calls exactly one of the two PermissionListener callbacks.
 */
package syrotec.mobi.gencat.cat.syrotec.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat

class PermissionUtils {

    val MY_PERMISSIONS_REQUEST_LOCATION = 1
    val MY_PERMISSIONS_REQUEST_BACKGROUND_LOCATION = 2

    /**
     * Runs the same check as the Context overload below; it is true only when fine location is
     * granted.
     */
    fun isLocationActive(activity: Activity): Boolean {
        return ContextCompat.checkSelfPermission(
            activity,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }


    fun isLocationActive(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    fun callDialogPermission(activity: Activity) {
        ActivityCompat.requestPermissions(
            activity, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
            MY_PERMISSIONS_REQUEST_LOCATION
        )
    }

    /**
     * Only the first grant result is read, because callDialogPermission asks for a single
     * permission. Any request code other than 1 is reported as a rejection.
     */
    fun onRequestPermissionsResult(
        requestCode: Int,
        grantResults: IntArray,
        listener: PermissionListener
    ) {

        when (requestCode) {
            MY_PERMISSIONS_REQUEST_LOCATION ->
                // If request is cancelled, the result arrays are empty.
                if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    listener.onPermissionLocationAccepted()
                } else {
                    listener.onPermissionLocationRejected()
                }
            else -> listener.onPermissionLocationRejected()
        }
    }

    interface PermissionListener {
        fun onPermissionLocationAccepted()
        fun onPermissionLocationRejected()
    }


}
