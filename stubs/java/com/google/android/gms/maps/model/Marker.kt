// Stand-in for Google Maps' Marker: position, title, icon and tag, shown as a plain clickable view.
package com.google.android.gms.maps.model

import android.view.View

class Marker internal constructor(val position: LatLng, val title: String?, val icon: BitmapDescriptor?) {
    var tag: Any? = null

    /** The view that shows this marker inside the map's layout. */
    lateinit var view: View
        internal set
}
