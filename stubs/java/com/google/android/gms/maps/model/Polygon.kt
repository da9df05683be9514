// Stand-in for Google Maps' Polygon: the points and fill colour of a polygon on the map.
package com.google.android.gms.maps.model

class Polygon internal constructor(val points: List<LatLng>, val fillColor: Int)
