// Stand-in for Google Maps' CameraPosition: the target and zoom the map is showing.
package com.google.android.gms.maps.model

data class CameraPosition(val target: LatLng, val zoom: Float)
