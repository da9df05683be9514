package syrotec.mobi.gencat.cat.syrotec.controllers

import syrotec.mobi.gencat.cat.syrotec.databinding.StationDetailLayoutBinding
import syrotec.mobi.gencat.cat.syrotec.model.entities.Station

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment

import com.google.gson.Gson

/**
 * The station travels in the arguments as JSON, which the system keeps when it recreates this
 * fragment through the no-argument constructor.
 */
class StationDetailFragment(): Fragment() {
    constructor(station: Station) : this() {
        arguments = bundleOf("station" to Gson().toJson(station))
    }

    val station: Station by lazy { Gson().fromJson(requireArguments().getString("station"), Station::class.java) }
    private var _binding: StationDetailLayoutBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = StationDetailLayoutBinding.inflate(inflater, container, false)
        val view = binding.root

        // Set text
        // Shows the station as raw JSON text via Gson, all serialisable fields included.
        binding.demoText.text = Gson().toJson(station)

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference; binding access after this throws.
        _binding = null
    }
}
