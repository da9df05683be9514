// Stand-in for Google Maps' BitmapDescriptor: a marker icon, here a drawable resource id.
package com.google.android.gms.maps.model

class BitmapDescriptor internal constructor(val resourceId: Int)
