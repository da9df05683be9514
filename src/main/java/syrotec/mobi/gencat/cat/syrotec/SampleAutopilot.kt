package syrotec.mobi.gencat.cat.syrotec

import android.content.Context
import com.urbanairship.AirshipConfigOptions
import com.urbanairship.Autopilot
import com.urbanairship.UAirship

/**
 * Autopilot class that sets up the Airship SDK listeners.
 */
class SampleAutopilot : Autopilot() {
    /**
     * Called when takeOff completes.
     *
     * @param airship The airship instance.
     */
    override fun onAirshipReady(airship: UAirship) {
        // One listener instance is registered for push, token, notification and channel events, so
        // all callbacks share it.
        val sampleAirshipListener = AirshipListener()
        airship.pushManager.addPushListener(sampleAirshipListener)
        airship.pushManager.addPushTokenListener(sampleAirshipListener)
        // notificationListener is a single slot, so assigning it replaces any listener set before.
        airship.pushManager.notificationListener = sampleAirshipListener
        airship.channel.addChannelListener(sampleAirshipListener)

    }

    /**
     * Provides the Airship config options.
     * @param context The application context.
     * @return AirshipConfigOptions instance.
     */
    override fun createAirshipConfigOptions(context: Context): AirshipConfigOptions {
        // Uses the default configuration that Airship loads for this context.
        return super.createAirshipConfigOptions(context)
    }
}
