// Stand-in for Urban Airship's Autopilot: takes off from the manifest meta-data com.urbanairship.autopilot.
package com.urbanairship

import android.content.Context
import android.content.pm.PackageManager

open class Autopilot {

    open fun onAirshipReady(airship: UAirship) {
    }

    open fun createAirshipConfigOptions(context: Context): AirshipConfigOptions {
        return AirshipConfigOptions()
    }

    companion object {
        private const val AUTOPILOT_META_DATA = "com.urbanairship.autopilot"

        /**
         * Reads the autopilot class named in the application's meta-data, takes off once and
         * calls its onAirshipReady. Later calls for the same application do nothing.
         */
        @JvmStatic
        fun automaticTakeOff(context: Context) {
            if (UAirship.isFlyingFor(context)) return
            val appContext = context.applicationContext ?: context
            val info = appContext.packageManager.getApplicationInfo(appContext.packageName, PackageManager.GET_META_DATA)
            val className = info.metaData?.getString(AUTOPILOT_META_DATA) ?: return
            val autopilot = Class.forName(className).getDeclaredConstructor().newInstance() as Autopilot
            UAirship.takeOff(appContext, autopilot.createAirshipConfigOptions(appContext)) { airship ->
                autopilot.onAirshipReady(airship)
            }
        }
    }
}
