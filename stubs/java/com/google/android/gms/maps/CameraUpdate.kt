// Stand-in for Google Maps' CameraUpdate: a target and zoom to move the camera to.
package com.google.android.gms.maps

import com.google.android.gms.maps.model.LatLng

class CameraUpdate internal constructor(val target: LatLng, val zoom: Float)
