/*
 * Shows air-quality stations as markers on a Google map inside a StationsMapContainerFragment,
 * which handles search, filters, information and station detail. The view is created first and
 * then draws the stored station list through applyFilter, setupMap and updateMap. On refresh, two
 * chained asynchronous requests load the current state and write it into the same Station objects.
 * Those objects are then saved through StationUtils and redrawn. The filter helpers also change
 * each Station's imageResource in place, so the current MapFilterSelection decides both the icon
 * and which stations are shown.
 */
package syrotec.mobi.gencat.cat.syrotec.controllers.stations_map

import syrotec.mobi.gencat.cat.syrotec.R
import syrotec.mobi.gencat.cat.syrotec.databinding.StationsMapLayoutBinding
import syrotec.mobi.gencat.cat.syrotec.model.DataStorageManager
import syrotec.mobi.gencat.cat.syrotec.model.entities.ICQAStateDTO
import syrotec.mobi.gencat.cat.syrotec.model.entities.Station
import syrotec.mobi.gencat.cat.syrotec.model.entities.StationICQAState
import syrotec.mobi.gencat.cat.syrotec.model.rest.MediAmbientApiClient
import syrotec.mobi.gencat.cat.syrotec.model.rest.QAireApiClient
import syrotec.mobi.gencat.cat.syrotec.utils.DialogUtils
import syrotec.mobi.gencat.cat.syrotec.utils.GeolocationUtils
import syrotec.mobi.gencat.cat.syrotec.utils.ICQAUtils
import syrotec.mobi.gencat.cat.syrotec.utils.LanguageUtils
import syrotec.mobi.gencat.cat.syrotec.utils.QualityAirUtils
import syrotec.mobi.gencat.cat.syrotec.utils.StationUtils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Color
import android.net.ConnectivityManager
import android.os.Bundle
import android.text.format.DateFormat
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomnavigation.BottomNavigationView

import java.text.SimpleDateFormat
import java.util.Locale

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class StationsMapFragment : Fragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView; reading binding outside that window
     * throws.
     */
    private var _binding: StationsMapLayoutBinding? = null
    /**
     * Created in onCreateView; updateMap and the refresh callbacks use it, so they rely on that
     * having run.
     */
    lateinit var dataStorageManager: DataStorageManager
    /**
     * Stays null until the getMapAsync callback runs; updateMap dereferences it with !!, so it
     * must only run from that callback.
     */
    private var mMap: GoogleMap? = null
    private var mapReady:Boolean = false
    /**
     * Looked up in the activity, not in this fragment's layout, and made visible each time the
     * view is created.
     */
    private lateinit var navView: BottomNavigationView
    private val binding get() = _binding!!


    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = StationsMapLayoutBinding.inflate(inflater, container, false)
        val root: View = binding.root
        dataStorageManager = DataStorageManager(requireActivity())
        binding.refreshMapButton.setColorFilter(Color.WHITE)
        binding.centerMapButton.setColorFilter(Color.WHITE)

        // These listeners require the parent to be a StationsMapContainerFragment; under any other
        // parent the cast throws.
        binding.buttonSearch.setOnClickListener {
            (this.parentFragment as StationsMapContainerFragment).goToSearchStation()
        }

        binding.buttonFilter.setOnClickListener {
            (this.parentFragment as StationsMapContainerFragment).goToFilters()
        }

        binding.buttonInfo.setOnClickListener {
            (this.parentFragment as StationsMapContainerFragment).goToInformation()
        }

        binding.centerMapButton.setOnClickListener {
            // Center on the user's location if permission is granted, otherwise request it.
            if (ContextCompat.checkSelfPermission(
                    requireContext(),
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                if(mMap != null){
                    centerMapToLocation()
                }
            } else {
                // This tap only asks for permission; centering happens on a later tap, once
                // permission has been granted.
                ActivityCompat.requestPermissions(
                    requireActivity(),
                    arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                    150
                )
            }
        }

        // The full list is refreshed, not the filtered one, so every station gets new state; the
        // filter is applied inside the callback. With no connection the tap does nothing.
        binding.refreshMapButton.setOnClickListener {
            if (hasConnection()) {
                getICQAState(StationUtils.getAll())
            }
        }

        // The first draw uses the locally held stations without any request; when offline, drawing
        // waits for the dialog's callback.
        if (hasConnection()) {
            setupMap(applyFilter(StationUtils.getAll()))
        } else {
            DialogUtils.showNoConnectionDialog(requireActivity()) {
                setupMap(applyFilter(StationUtils.getAll()))
            }
        }

        navView = requireActivity().findViewById(R.id.nav_view)
        navView.visibility = View.VISIBLE
        return root
    }

    /**
     * If GeolocationUtils returns no location, the camera stays where it is.
     */
    private fun centerMapToLocation() {
        GeolocationUtils.getLocation(requireContext())?.let { selectedPoiLocation
            ->
            val zoom = 17F
            val cameraPosition =CameraUpdateFactory.newLatLngZoom(
                LatLng(selectedPoiLocation.latitude, selectedPoiLocation.longitude),
                zoom)
            // The !! relies on the caller's null check on mMap.
            mMap!!.animateCamera(cameraPosition)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    fun setupMap(stations: List<Station>) {
        // This check lets the method be called from asynchronous callbacks after the view may
        // already be gone, whether the fragment is detached or only its view destroyed.
        if (this.activity != null && isAdded && _binding != null) {
            // The map is a child fragment from the layout and must be a SupportMapFragment, or the
            // cast fails.
            val mapFragment = this.childFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment
            mapFragment.getMapAsync { googleMap ->
                mMap = googleMap
                mapReady = true
                // Every setupMap call, refreshes included, moves the camera back to this fixed
                // position at zoom 6.7.
                googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(41.6694589, 1.5413999), 6.7f))
                updateMap(stations)
            }
        }
    }

    /**
     * The date label is shown only when the first station has a dateUpdate and a stored last
     * update exists. The text comes from storage, not from the station. For an empty list the
     * label is left as it was.
     */
    private fun updateMap(stations : List<Station>){
        //Botó actualitzar última data
        if (stations.isNotEmpty() &&
            stations[0].icqaState != null &&
            stations[0].icqaState!!.dateUpdate != null
        ) {
            if (ICQAUtils.getLastUpdate(dataStorageManager) != null) {
                binding.dateLastRefresh.visibility = View.VISIBLE
                binding.dateLastRefresh.text = formatServerDate(
                    ICQAUtils.getLastUpdate(dataStorageManager)!!
                )
            }
        }

        // Descriptors are built once per pass and looked up below with !!, so every non-null
        // imageResource must be one of these five keys or the lookup throws.
        val iconCache = mapOf(
            R.mipmap.icon_poi_bona to BitmapDescriptorFactory.fromResource(R.mipmap.icon_poi_bona),
            R.mipmap.icon_poi_regular to BitmapDescriptorFactory.fromResource(R.mipmap.icon_poi_regular),
            R.mipmap.icon_poi_pobre to BitmapDescriptorFactory.fromResource(R.mipmap.icon_poi_pobre),
            R.mipmap.icon_poi_no_disponible to BitmapDescriptorFactory.fromResource(R.mipmap.icon_poi_no_disponible),
            R.mipmap.icon_poi_no_es_mesura to BitmapDescriptorFactory.fromResource(R.mipmap.icon_poi_no_es_mesura),
        )

        // The markers of an earlier pass are removed, so each refresh draws one set.
        mMap!!.clear()
        for (station in stations) {
            val stationPosition = LatLng(station.lat, station.lon)

            // A station with no imageResource is drawn with the no_disponible icon.
            val iconDescriptor = if (station.imageResource != null) {
                iconCache[station.imageResource!!]!!
            } else {
                iconCache[R.mipmap.icon_poi_no_disponible]!!
            }

            val marker = mMap!!.addMarker(
                MarkerOptions()
                    .position(stationPosition)
                    .title(station.nom)
                    .icon(iconDescriptor)
            )
            // The tag lets the click handler recover the Station behind a marker.
            marker!!.tag = station
            // The map keeps only one click listener, so each iteration replaces the last; the
            // station comes from the clicked marker's tag. Returning true consumes the click, so
            // the map's default marker behaviour does not run.
            mMap!!.setOnMarkerClickListener { clickedMarker ->
                if (marker.tag is Station) {
                    val parent = this.parentFragment as StationsMapContainerFragment
                    parent.changeToDetailStation(clickedMarker.tag as Station)
                }
                true
            }
        }
    }


    /**
     * The first request returns a string body that becomes the URL of the second request. Only the
     * second response updates stations, storage and the map.
     */
    private fun getICQAState(stations: List<Station>) {

        MediAmbientApiClient().getDynamicUrl("estatICQA_").enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {
                // The body's line breaks are removed before it is used as the second request's
                // URL. An error status has no body and is handled as a failure.
                val parsedUrl = (response.body() ?: return onFailure(call, HttpException(response))).replace("\n", "")
                QAireApiClient().getICQAState(parsedUrl)
                    .enqueue(object : Callback<ICQAStateDTO> {
                        override fun onResponse(
                            call: Call<ICQAStateDTO>,
                            response: Response<ICQAStateDTO>
                        ) {
                            // An error status has no body and is handled as a failure.
                            val icqaState = response.body() ?: return onFailure(call, HttpException(response))
                            // The stored value is what updateMap later shows in the date label.
                            val dataUpdate = icqaState.fecha
                            ICQAUtils.setLastUpdate(dataUpdate, dataStorageManager)

                            val features = icqaState.features
                            // Features are matched to stations by id. A station with no matching
                            // feature keeps its earlier icqaState and icon. If ids repeat, the
                            // last matching feature wins.
                            for (feature in features) {
                                for (station in stations) {
                                    if (feature.id == station.id) {
                                        station.icqaState = StationICQAState(
                                            feature.properties.dataActualitzacio,
                                            feature.properties.qualitat,
                                            feature.properties.zona,
                                            feature.properties.contaminants
                                        )
                                        // This icon is replaced again by applyFilter at the redraw
                                        // below whenever a contaminant filter is selected.
                                        station.imageResource = QualityAirUtils.getResourceMapIcon(station.icqaState)
                                    }
                                }
                            }

                            // The unfiltered list is stored first, so a later filter change starts
                            // from complete data.
                            StationUtils.replaceList(stations) //Dades del servidor sense filter
                            StationUtils.saveStationsToStorage(dataStorageManager)
                            // The response can arrive after the view is gone; setupMap's own guard
                            // then skips the redraw.
                            setupMap(applyFilter(stations))
                        }

                        // Failures are only logged; the map keeps its previous markers and nothing
                        // is shown to the user.
                        override fun onFailure(call: Call<ICQAStateDTO>, t: Throwable) {

                            Log.e("MuniE", t.message.toString())
                        }
                    })
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                Log.e("E", t.message.toString())
            }

        })
    }

    //Returns the stations with the selected filter applied (Station objects are the same)
    internal fun applyFilter(stations: List<Station>): List<Station> {
        // With FILTER_ALL no station is dropped, including those without data. For any other
        // selection, stations whose icon becomes no_disponible or no_es_mesura are removed.
        return if (MapFilterSelection.selection == MapFilterStates.FILTER_ALL) {
            getAllStationsWithICQA(stations)
        } else {
            filterOnlyWithInfo(
                getAllStationsWithICQAInfoFiltered(
                    MapFilterSelection.selection,
                    stations
                )
            )
        }
    }

    /**
     * Mutates the given Station objects and returns the same list instance.
     */
    private fun getAllStationsWithICQA(stations: List<Station>): List<Station> { //All without filter
        for (station in stations) {
            station.imageResource = QualityAirUtils.getResourceMapIcon(station.icqaState)
        }

        return stations
    }

    /**
     * The !! requires a non-null selection whenever it is not FILTER_ALL.
     */
    private fun getAllStationsWithICQAInfoFiltered(
        contaminantValue: String?,
        stations: List<Station>
    ): List<Station> { //With the selected contaminant filter
        for (station in stations) {
            station.imageResource = QualityAirUtils.getResourceMapIconByContaminant(
                station.icqaState,
                contaminantValue!!
            )
        }
        return stations
    }

    /**
     * Returns a new list that holds the same Station instances.
     */
    private fun filterOnlyWithInfo(stations: List<Station>): List<Station> { //Drops stations without available data
        return stations.filter {
            it.imageResource != R.mipmap.icon_poi_no_disponible && it.imageResource != R.mipmap.icon_poi_no_es_mesura
        }
    }

    /**
     * True only when an active network exists and reports that it is connected.
     */
    fun hasConnection(): Boolean {
        val connectivityManager =
            requireActivity().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected
    }

    /**
     * Expects a 12-digit stamp ordered year, month, day, hour, minute. The output is day, full
     * month name, hour and minute. Any failure, including a parse error, returns an empty string,
     * so the label shows blank.
     */
    fun formatServerDate(string: String): String {
        return try {
            // Called before the default locale is read below.
            LanguageUtils.applyLocaleFromStorage(DataStorageManager(requireActivity()))
            val locale = Locale.getDefault()
            val sdf = SimpleDateFormat("yyyyMMddHHmm", locale)

            DateFormat.format("dd MMMM, HH:mm", sdf.parse(string)).toString()

        } catch (e: Exception) {
            ""
        }
    }
}
