// Stand-in for Google Maps' SupportMapFragment: a plain FrameLayout holding a GoogleMap.
package com.google.android.gms.maps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.Fragment

open class SupportMapFragment : Fragment() {
    private var map: GoogleMap? = null
    private val pendingCallbacks = mutableListOf<OnMapReadyCallback>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val frame = FrameLayout(requireContext())
        map = GoogleMap(frame)
        return frame
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val ready = map ?: return
        val callbacks = pendingCallbacks.toList()
        pendingCallbacks.clear()
        callbacks.forEach { it.onMapReady(ready) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        map = null
    }

    /** Hands the map to [callback] at once when the view exists, else as soon as it is created. */
    fun getMapAsync(callback: OnMapReadyCallback) {
        val ready = map
        if (ready != null && view != null) {
            callback.onMapReady(ready)
        } else {
            pendingCallbacks.add(callback)
        }
    }
}
