/*
 * Lets the user choose one pollutant filter for the map markers and keeps the choice in the shared
 * MapFilterSelection.selection. On open, checkRadioButtons checks the button that matches the
 * stored value. Pressing OK maps the checked button back to a MapFilterStates constant, stores it,
 * and then returns to the map. The back arrow returns without storing anything. Because the
 * selection lives in an object, it outlasts this fragment and is shown again the next time the
 * fragment opens.
 */
package syrotec.mobi.gencat.cat.syrotec.controllers.stations_map

import syrotec.mobi.gencat.cat.syrotec.R
import syrotec.mobi.gencat.cat.syrotec.databinding.FragmentStationsMapFiltersBinding

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.google.android.material.bottomnavigation.BottomNavigationView

/**
 * Fragment que mostra els filtres disponibles per al mapa
 */
class StationsMapFilters : Fragment() {

    private var _binding: FragmentStationsMapFiltersBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = FragmentStationsMapFiltersBinding.inflate(inflater,container, false)
        val root: View = binding.root

        // The bottom navigation is hidden for this screen.
        val navView: BottomNavigationView = requireActivity().findViewById(R.id.nav_view)
        navView.visibility = View.GONE

        // This runs after the binding is inflated, so the radio group reflects the stored filter.
        checkRadioButtons()

        binding.toolbar.setNavigationIcon(R.drawable.ic_arrow_back)

        // Leaving this way keeps the previous selection.
        binding.toolbar.setNavigationOnClickListener {
            returnToMap()
        }

        binding.filtrosOk.setOnClickListener {
            // The id is -1 when no button is checked. In that case no branch matches and the
            // selection keeps its old value.
            val selectedId: Int = binding.radioGroup.checkedRadioButtonId

            // find the radiobutton by returned id
            if (selectedId == binding.filterMapRB1.id) MapFilterSelection.selection = MapFilterStates.FILTER_O3
            else if (selectedId == binding.filterMapRB2.id) MapFilterSelection.selection = MapFilterStates.FILTER_NO2
            else if (selectedId == binding.filterMapRB3.id) MapFilterSelection.selection = MapFilterStates.FILTER_PM10
            else if (selectedId == binding.filterMapRB4.id) MapFilterSelection.selection = MapFilterStates.FILTER_ALL

            // The new filter is stored before switching back to the map fragment.
            returnToMap()
        }

        val htmlString1 = getString(R.string.pm10)
        // Replace the word '$1' with '<small>10</small>'
        // The small tag make the numbers smaller
        val ss1 = htmlString1.replace("$1", "<small>10</small>")
        // The small tag is rendered so that the 10 in the PM10 label shows in a smaller size.
        binding.filterMapRB3.text = Html.fromHtml(ss1)

        return root
    }

    /**
     * FILTER_ALL is null, so a null selection checks the fourth button. A value that matches no
     * constant leaves the group as inflated.
     */
    private fun checkRadioButtons(){
        val selectedId = MapFilterSelection.selection

        if (selectedId == MapFilterStates.FILTER_O3) binding.filterMapRB1.isChecked = true
        else if (selectedId == MapFilterStates.FILTER_NO2) binding.filterMapRB2.isChecked = true
        else if (selectedId == MapFilterStates.FILTER_PM10) binding.filterMapRB3.isChecked = true
        else if (selectedId == MapFilterStates.FILTER_ALL) binding.filterMapRB4.isChecked = true
    }

    /**
     * The cast fails unless this fragment is hosted as a child of StationsMapContainerFragment.
     */
    fun returnToMap() {
        (parentFragment as StationsMapContainerFragment).goToMapFragment()
    }

}
