/*
 * Stores the application context in a companion field, set in onCreate and read through
 * appContext, which is null until then, and holds an app-wide unread-notifications flag.
 */
package syrotec.mobi.gencat.cat.syrotec

import android.app.Application
import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.urbanairship.Autopilot

class BaseApplication : Application() {

    companion object {
        private var context: Context? = null

        /**
         * Starts false. AirshipListener posts true when it stores an alerted notification, and
         * MainActivity observes it to swap the notifications tab icon.
         */
        var areNotificationsToRead : MutableLiveData<Boolean> = MutableLiveData<Boolean>(false)
        val appContext: Context?
            get() {
                return context
            }
    }

    override fun onCreate() {
        super.onCreate()
        context = applicationContext
        // Takes off Airship with the autopilot class named in the manifest (SampleAutopilot).
        Autopilot.automaticTakeOff(this)
    }
}
