/*
 * Reformats home-screen timestamps from "dd/MM/yyyy HH:mm" to "dd MMMM, HH:mm", with a lazily kept
 * shared instance beside the injectable constructor.
 */
package syrotec.mobi.gencat.cat.syrotec.utils

import android.text.format.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale
import javax.inject.Inject

class ACDateUtils @Inject constructor() {

    companion object {
        var singleton: ACDateUtils? = null

        /**
         * Creates a new Instance if it wasn't created previously.
         */
        fun newInstance(): ACDateUtils? {
            if (singleton == null) {
                singleton = ACDateUtils()
            }
            return singleton
        }
    }

    fun parseDateHome(date: String): String {
        val df = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())
        // Text not matching the input pattern throws ParseException; month names follow the device
        // locale.
        return DateFormat.format("dd MMMM, HH:mm", df.parse(date)).toString()
    }
}
