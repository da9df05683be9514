/*
 * Hosts the home tab's screens in R.id.home_container through the child fragment manager, and
 * shows favorites again on every onCreateView. Each go method swaps the container with replace.
 * Only the two search screens are added to the back stack, both under the name "home", and
 * favorites, detail and information are committed without an entry. goBack pops every "home" entry
 * at once, returning to the screen shown before the first search.
 */
package syrotec.mobi.gencat.cat.syrotec.controllers.home

import syrotec.mobi.gencat.cat.syrotec.R
import syrotec.mobi.gencat.cat.syrotec.controllers.detail_station.DetailStationFragment
import syrotec.mobi.gencat.cat.syrotec.controllers.information.InformationContainerFragment
import syrotec.mobi.gencat.cat.syrotec.databinding.HomeLayoutBinding
import syrotec.mobi.gencat.cat.syrotec.model.entities.Municipality
import syrotec.mobi.gencat.cat.syrotec.model.entities.MunicipalityStation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

class HomeFragment: Fragment() {
    private var _binding: HomeLayoutBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = HomeLayoutBinding.inflate(inflater, container, false)
        val view = binding.root

        // This runs on every view creation, so a recreated home view always starts from a new
        // favorites list.
        goToFavsFragment()

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun goBack() {
        // The two search screens add back stack entries named "home"; popping them all returns
        // to favorites from either.
        childFragmentManager.popBackStack("home", FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    fun goToFavsFragment() {
       val fragment = FavsFragment()
       val fragmentTransaction = childFragmentManager.beginTransaction()
       // Committed without a back stack entry, so goBack has nothing to undo for this step.
       fragmentTransaction.replace(R.id.home_container, fragment).commit()
    }

    fun goToSearchMunicipality() {
        val fragment = SearchMunicipalityFragment()
        val fragmentTransaction = childFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.home_container, fragment)
        fragmentTransaction.addToBackStack("home")
        fragmentTransaction.commit()
    }

    fun goToSearchStation(item: Municipality) {
        val searchStationFragment = SearchStationFragment(item)
        val fragmentTransaction = childFragmentManager.beginTransaction()
        // Recorded under the same name as the municipality search, so goBack undoes both steps.
        fragmentTransaction.replace(R.id.home_container, searchStationFragment)
        fragmentTransaction.addToBackStack("home")
        fragmentTransaction.commit()
    }

    fun goToDetailStation(item: MunicipalityStation, showFavControl: Boolean) {
        val detailFragment = DetailStationFragment(item, showFavControl)
        val fragmentTransaction = childFragmentManager.beginTransaction()
        // No back stack entry is recorded here, and showFavControl reaches the detail screen
        // unchanged.
        fragmentTransaction.replace(R.id.home_container, detailFragment).commit()
    }

    fun goToInformation() {
        val informationContainerFragment = InformationContainerFragment()
        val fragmentTransaction = childFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.home_container, informationContainerFragment).commit()
    }
}
