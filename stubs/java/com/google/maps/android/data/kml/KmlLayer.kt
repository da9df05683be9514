// Stand-in for the Google Maps utility library's KmlLayer: parses KML polygons (outer boundaries, PolyStyle colours) onto a GoogleMap.
package com.google.maps.android.data.kml

import android.content.Context
import android.graphics.Color
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.PolygonOptions
import org.w3c.dom.Element
import java.io.InputStream
import javax.xml.parsers.DocumentBuilderFactory

class KmlLayer(private val map: GoogleMap, stream: InputStream, context: Context?) {

    private val polygons: List<PolygonOptions> = stream.use { parse(it) }

    /** Adds the parsed polygons to the map (GoogleMap.polygons). */
    fun addLayerToMap() {
        // Only polygons are added; the utility library's KmlLayer also draws Points as markers and
        // LineStrings as polylines, which this stub drops.
        polygons.forEach { map.addPolygon(it) }
    }

    private fun parse(stream: InputStream): List<PolygonOptions> {
        val factory = DocumentBuilderFactory.newInstance()
        factory.isExpandEntityReferences = false
        val root = factory.newDocumentBuilder().parse(stream).documentElement

        val styleColors = HashMap<String, Int>()
        for (style in elements(root, "Style")) {
            val id = style.getAttribute("id")
            val color = polyColor(style)
            if (id.isNotEmpty() && color != null) styleColors[id] = color
        }

        val result = mutableListOf<PolygonOptions>()
        for (placemark in elements(root, "Placemark")) {
            val inlineStyle = elements(placemark, "Style").firstOrNull()
            val styleUrl = elements(placemark, "styleUrl").firstOrNull()?.textContent?.trim()?.removePrefix("#")
            // A styleUrl that names a StyleMap finds no colour here, while the library follows the
            // StyleMap to its normal style.
            val color = inlineStyle?.let { polyColor(it) } ?: styleUrl?.let { styleColors[it] }
            for (polygon in elements(placemark, "Polygon")) {
                // Only the outer ring is kept; innerBoundaryIs rings, which the library turns into
                // polygon holes, are dropped.
                val outer = elements(polygon, "outerBoundaryIs").firstOrNull() ?: continue
                val coordinates = elements(outer, "coordinates").firstOrNull()?.textContent ?: continue
                val options = PolygonOptions().addAll(parseCoordinates(coordinates))
                if (color != null) options.fillColor(color)
                result.add(options)
            }
        }
        return result
    }

    /** "lon,lat[,alt] lon,lat[,alt] ..." */
    private fun parseCoordinates(text: String): List<LatLng> =
        text.trim().split(Regex("\\s+")).mapNotNull { tuple ->
            val parts = tuple.split(",")
            if (parts.size < 2) null else LatLng(parts[1].trim().toDouble(), parts[0].trim().toDouble())
        }

    /** KML colours are aabbggrr. */
    private fun polyColor(style: Element): Int? {
        val polyStyle = elements(style, "PolyStyle").firstOrNull() ?: return null
        val hex = elements(polyStyle, "color").firstOrNull()?.textContent?.trim() ?: return null
        if (hex.length != 8) return null
        val value = hex.toLongOrNull(16) ?: return null
        val a = (value shr 24 and 0xff).toInt()
        val b = (value shr 16 and 0xff).toInt()
        val g = (value shr 8 and 0xff).toInt()
        val r = (value and 0xff).toInt()
        return Color.argb(a, r, g, b)
    }

    private fun elements(parent: Element, name: String): List<Element> {
        val nodes = parent.getElementsByTagName(name)
        return (0 until nodes.length).map { nodes.item(it) as Element }
    }
}
