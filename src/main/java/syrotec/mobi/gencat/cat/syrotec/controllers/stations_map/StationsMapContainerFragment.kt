package syrotec.mobi.gencat.cat.syrotec.controllers.stations_map

import syrotec.mobi.gencat.cat.syrotec.R
import syrotec.mobi.gencat.cat.syrotec.controllers.detail_station.DetailStationFragment
import syrotec.mobi.gencat.cat.syrotec.controllers.information.InformationContainerFragment
import syrotec.mobi.gencat.cat.syrotec.databinding.StationsMapContainerLayoutBinding
import syrotec.mobi.gencat.cat.syrotec.model.entities.MunicipalityStation
import syrotec.mobi.gencat.cat.syrotec.model.entities.Station
import syrotec.mobi.gencat.cat.syrotec.utils.MunicipalityUtils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

/**
 * Fragment que actúa de contenidor per a poder rebre el fragment mapa, el fragment de light client
 * el de cercador d'estacions, el de filtres i encara el d'informació
 */
class StationsMapContainerFragment : Fragment() {

    private var _binding: StationsMapContainerLayoutBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = StationsMapContainerLayoutBinding.inflate(inflater,container, false)
        val root: View = binding.root

        // Every new view starts on the map, so the child shown before a view recreation is not
        // kept.
        goToMapFragment()

        return root
    }

    /**
     * Substitueix el frament actual per el de mapa
     */
    fun goToMapFragment() {
        val fragment1 = StationsMapFragment()
        val toTrans = childFragmentManager.beginTransaction()
        // All screens share the container R.id.aaab; replace drops the previous child, and without
        // a back-stack entry the system back button does not return to it.
        toTrans.replace(R.id.aaab, fragment1).commit()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the destroyed view is not kept alive; binding must not be read
        // after this point.
        _binding = null
    }

    /**
     * Substitueix el fragment actual pel de cercador d'estacions
     */
    fun goToSearchStation() {
        val fragment1 = SearchAllStationsFragment()
        val toTrans = childFragmentManager.beginTransaction()
        toTrans.replace(R.id.aaab, fragment1).commit()
    }

    /**
     * Canviem el fragment actual pel de lightclient passant-li com argument l'estació inicial
     */
    fun changeToDetailStation(station: Station) {

        // The station is wrapped with MunicipalityUtils.municipiWildCard because the detail screen
        // takes a MunicipalityStation, not a bare Station.
        val fragment1 = DetailStationFragment(MunicipalityStation(MunicipalityUtils.getMunicipiWildCard(),station),false)
        val toTrans = childFragmentManager.beginTransaction()
        toTrans.replace(R.id.aaab, fragment1).commit()
    }

    /**
     * Canviem el fragment actual pel de filtres
     */
    fun goToFilters() {
        val fragment1 = StationsMapFilters()
        val toTrans = childFragmentManager.beginTransaction()
        toTrans.replace(R.id.aaab, fragment1).commit()
    }

    /**
     * Canviem el fragment actual pel d'informació
     */
    fun goToInformation(){
        val fragment1 = InformationContainerFragment()
        val toTrans = childFragmentManager.beginTransaction()
        toTrans.replace(R.id.aaab, fragment1).commit()
    }
}
