// Stand-in for Urban Airship's UAirship: the shared instance with its push manager and channel.
package com.urbanairship

import android.content.Context
import com.urbanairship.channel.AirshipChannel
import com.urbanairship.push.PushManager

class UAirship private constructor(val applicationContext: Context, val airshipConfigOptions: AirshipConfigOptions) {

    val pushManager: PushManager = PushManager(applicationContext)

    val channel: AirshipChannel = AirshipChannel()

    companion object {
        @Volatile
        private var sharedAirship: UAirship? = null

        /** True when the shared instance was taken off for this application. */
        internal fun isFlyingFor(context: Context): Boolean =
            sharedAirship?.applicationContext === (context.applicationContext ?: context)

        @JvmStatic
        fun shared(): UAirship {
            return sharedAirship ?: throw IllegalStateException("Take off must be called before shared()")
        }

        /**
         * Creates the shared instance, hands it to [onReady], then creates the channel (its
         * listeners hear onChannelCreated). Only returns the instance if already flying for this
         * application (a new application, as in each Robolectric test, takes off afresh).
         */
        @JvmStatic
        @Synchronized
        fun takeOff(context: Context, options: AirshipConfigOptions, onReady: ((UAirship) -> Unit)? = null): UAirship {
            val appContext = context.applicationContext ?: context
            sharedAirship?.let { if (it.applicationContext === appContext) return it }
            val airship = UAirship(appContext, options)
            sharedAirship = airship
            onReady?.invoke(airship)
            airship.channel.create()
            return airship
        }
    }
}
