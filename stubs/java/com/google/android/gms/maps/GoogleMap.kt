// Stand-in for Google Maps' GoogleMap: keeps camera, markers and polygons; shows markers as plain clickable views.
package com.google.android.gms.maps

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.gms.maps.model.Polygon
import com.google.android.gms.maps.model.PolygonOptions
import kotlin.math.PI
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.tan

class GoogleMap internal constructor(private val container: FrameLayout) {

    fun interface OnMarkerClickListener {
        fun onMarkerClick(marker: Marker): Boolean
    }

    private val markerList = mutableListOf<Marker>()
    private val polygonList = mutableListOf<Polygon>()
    private var onMarkerClickListener: OnMarkerClickListener? = null
    private val overlay = PolygonOverlay(container.context)

    val uiSettings = UiSettings()

    var cameraPosition = CameraPosition(LatLng(0.0, 0.0), 2f)
        private set

    /** The markers added so far, in order. */
    val markers: List<Marker>
        get() = markerList.toList()

    /** The polygons added so far (e.g. by a KmlLayer), in order. */
    val polygons: List<Polygon>
        get() = polygonList.toList()

    init {
        container.addView(overlay, FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT))
        container.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> placeMarkers() }
    }

    fun moveCamera(update: CameraUpdate) {
        cameraPosition = CameraPosition(update.target, update.zoom)
        placeMarkers()
        overlay.invalidate()
    }

    /**
     * Moves the camera at once with no animation, whereas Google Maps animates it over time.
     */
    fun animateCamera(update: CameraUpdate) {
        moveCamera(update)
    }

    fun setOnMarkerClickListener(listener: OnMarkerClickListener?) {
        onMarkerClickListener = listener
    }

    fun addMarker(options: MarkerOptions): Marker? {
        val marker = Marker(options.position, options.title, options.icon)
        // Each marker is a fixed 24dp image view; with no icon the view stays empty, where Google
        // Maps draws its default pin.
        val size = (MARKER_SIZE_DP * container.resources.displayMetrics.density).toInt()
        val view = ImageView(container.context)
        options.icon?.let { view.setImageResource(it.resourceId) }
        view.contentDescription = options.title
        view.tag = marker
        view.isClickable = true
        // The listener's return value is ignored; in Google Maps, returning false also centres the
        // map on the marker and shows its info window.
        view.setOnClickListener { onMarkerClickListener?.onMarkerClick(marker) }
        marker.view = view
        container.addView(view, FrameLayout.LayoutParams(size, size, Gravity.TOP or Gravity.START))
        markerList.add(marker)
        placeMarker(marker)
        return marker
    }

    fun addPolygon(options: PolygonOptions): Polygon {
        val polygon = Polygon(options.points.toList(), options.fillColor)
        polygonList.add(polygon)
        overlay.invalidate()
        return polygon
    }

    /** Removes every marker and polygon. */
    fun clear() {
        markerList.forEach { container.removeView(it.view) }
        markerList.clear()
        polygonList.clear()
        overlay.invalidate()
    }

    private fun placeMarkers() {
        markerList.forEach { placeMarker(it) }
    }

    /** Anchors the marker's view at its bottom centre on the marker's position. */
    private fun placeMarker(marker: Marker) {
        val point = toScreen(marker.position)
        val size = marker.view.layoutParams.width
        marker.view.translationX = point.x - size / 2f
        marker.view.translationY = point.y - size
    }

    /** Web Mercator projection around the camera target, which sits at the centre of the view. */
    private fun toScreen(latLng: LatLng): PointF {
        // Tilt and bearing are not modelled, so positions match Google Maps only for a flat,
        // unrotated camera.
        val worldSize = 256.0 * container.resources.displayMetrics.density * 2.0.pow(cameraPosition.zoom.toDouble())
        val centre = worldPoint(cameraPosition.target, worldSize)
        val point = worldPoint(latLng, worldSize)
        return PointF(
            (point.x - centre.x + container.width / 2.0).toFloat(),
            (point.y - centre.y + container.height / 2.0).toFloat()
        )
    }

    private fun worldPoint(latLng: LatLng, worldSize: Double): PointF {
        val x = (latLng.longitude + 180.0) / 360.0 * worldSize
        val latRad = Math.toRadians(latLng.latitude)
        val y = (1.0 - ln(tan(latRad) + 1.0 / Math.cos(latRad)) / PI) / 2.0 * worldSize
        return PointF(x.toFloat(), y.toFloat())
    }

    private inner class PolygonOverlay(context: Context) : View(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

        override fun onDraw(canvas: Canvas) {
            super.onDraw(canvas)
            for (polygon in polygonList) {
                if (polygon.points.isEmpty()) continue
                val path = Path()
                polygon.points.forEachIndexed { index, latLng ->
                    val point = toScreen(latLng)
                    if (index == 0) path.moveTo(point.x, point.y) else path.lineTo(point.x, point.y)
                }
                path.close()
                paint.color = polygon.fillColor
                canvas.drawPath(path, paint)
            }
        }
    }

    private companion object {
        const val MARKER_SIZE_DP = 24
    }
}
