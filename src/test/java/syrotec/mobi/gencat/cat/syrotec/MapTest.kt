/*
 * Robolectric tests for the stations map tab. The first test opens the tab with loaded stub data
 * and follows one flow through marker icons, opening a station detail, search, the pollutant
 * filter, refresh and centring on the user's location. It ends with a failed refresh and the
 * stored filter choice. Static state (filter selection, last update, last location) is reset
 * before and after each test, because the flow changes it and later tests would inherit it. The
 * second test calls applyFilter directly on hand-built stations to pin down which icon each
 * pollutant selection gives and which stations it drops.
 */
package syrotec.mobi.gencat.cat.syrotec

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.widget.RadioButton
import android.widget.SearchView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import syrotec.mobi.gencat.cat.syrotec.controllers.detail_station.DetailStationFragment
import syrotec.mobi.gencat.cat.syrotec.controllers.stations_map.MapFilterSelection
import syrotec.mobi.gencat.cat.syrotec.controllers.stations_map.MapFilterStates
import syrotec.mobi.gencat.cat.syrotec.controllers.stations_map.SearchAllStationsFragment
import syrotec.mobi.gencat.cat.syrotec.controllers.stations_map.StationsMapContainerFragment
import syrotec.mobi.gencat.cat.syrotec.controllers.stations_map.StationsMapFilters
import syrotec.mobi.gencat.cat.syrotec.controllers.stations_map.StationsMapFragment
import syrotec.mobi.gencat.cat.syrotec.model.DataStorageManager
import syrotec.mobi.gencat.cat.syrotec.model.entities.Contaminant
import syrotec.mobi.gencat.cat.syrotec.model.entities.MunicipalityStation
import syrotec.mobi.gencat.cat.syrotec.model.entities.Observations
import syrotec.mobi.gencat.cat.syrotec.model.entities.Station
import syrotec.mobi.gencat.cat.syrotec.model.entities.StationICQAState
import syrotec.mobi.gencat.cat.syrotec.model.entities.Translations
import syrotec.mobi.gencat.cat.syrotec.model.entities.Zone
import syrotec.mobi.gencat.cat.syrotec.utils.FavoriteUtils
import syrotec.mobi.gencat.cat.syrotec.utils.GeolocationUtils
import syrotec.mobi.gencat.cat.syrotec.utils.ICQAUtils
import syrotec.mobi.gencat.cat.syrotec.utils.MunicipalityUtils
import syrotec.mobi.gencat.cat.syrotec.utils.StationUtils

@RunWith(RobolectricTestRunner::class)
class MapTest {

    /**
     * Expected marker icon resources, one per quality value, compared against each marker's icon
     * resourceId.
     */
    private val bona = R.mipmap.icon_poi_bona
    private val regular = R.mipmap.icon_poi_regular
    private val pobre = R.mipmap.icon_poi_pobre
    private val noData = R.mipmap.icon_poi_no_disponible

    @Before
    @After
    fun resetMapState() {
        MapFilterSelection.selection = MapFilterStates.FILTER_ALL
        ICQAUtils.lastUpdate = null
        GeolocationUtils.lastObtainedGeoLocation = null
    }

    @Before
    fun setUp() = TestSupport.setUp()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Loads the stub data through the splash, stores a favourite and opens MainActivity on the map tab. */
    private fun openMapTab(): Pair<MainActivity, StationsMapContainerFragment> {
        val splash = TestSupport.loadData()
        FavoriteUtils.addUserFavorite(MunicipalityStation(MunicipalityUtils.getAll()[2], StationUtils.getAll()[3]),
            DataStorageManager(splash))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_map_container
        idle()
        // The as binds tighter than the infix to, so only the shown tab is cast before the pair is
        // built.
        return activity to TestSupport.shownTab(activity) as StationsMapContainerFragment
    }

    private fun shown(container: StationsMapContainerFragment): Fragment {
        idle()
        // aaab is the container inside the map tab that holds the map, detail, search and filter
        // screens in turn.
        return container.childFragmentManager.findFragmentById(R.id.aaab)!!
    }

    private fun mapIn(fragment: Fragment): GoogleMap {
        // The test relies on the getMapAsync callback having run before the call returns; if it
        // hasn't, map!! throws.
        var map: GoogleMap? = null
        (fragment.childFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment).getMapAsync { map = it }
        return map!!
    }

    @Test
    fun mapShowsStationsByQualityOpensDetailSearchesFiltersRefreshesAndCentres() {
        val (activity, container) = openMapTab()
        var mapScreen = shown(container) as StationsMapFragment
        var map = mapIn(mapScreen)
        val stations = StationUtils.getAll()
        // The markers are expected in the same order as StationUtils.getAll(), one per station at
        // its latitude and longitude.
        assertEquals(stations.map { LatLng(it.lat, it.lon) }, map.markers.map { it.position })
        // Six markers with icons by overall quality; the last station has no data and gets the
        // no-data icon.
        assertEquals(listOf(bona, pobre, regular, bona, regular, noData), map.markers.map { it.icon!!.resourceId })
        val date = mapScreen.requireView().findViewById<TextView>(R.id.dateLastRefresh)
        assertEquals("18 December, 10:00", date.text.toString())
        assertTrue(date.isShown)

        // A marker opens that station's detail inside the map tab.
        map.markers[3].view.performClick()
        // The detail is checked by the id of the station it was opened for.
        assertEquals("17079005", (shown(container) as DetailStationFragment).municipalityStation.station.id)

        // Search: every station sorted by name, narrowed by text; a row opens the detail.
        container.goToMapFragment()
        shown(container).requireView().findViewById<View>(R.id.buttonSearch).performClick()
        val search = shown(container) as SearchAllStationsFragment
        val recycler = search.requireView().findViewById<RecyclerView>(R.id.stationsRecycler)
        fun rows(): List<String> {
            // The recycler has no child views until it is measured and laid out; the 1000x2000 box
            // must be big enough for every row, since the full sorted list is compared.
            recycler.measure(0, 0)
            recycler.layout(0, 0, 1000, 2000)
            return (0 until recycler.childCount).map { recycler.getChildAt(it).findViewById<TextView>(R.id.itemSearchStationTv).text.toString() }
        }
        assertEquals(stations.map { it.nom }.sorted(), rows())
        // The query is lower case while the names start with capitals, so matching must ignore
        // case for the two Tarragona stations to show.
        search.requireView().findViewById<SearchView>(R.id.stationsSV).setQuery("tarragona", false)
        // The filtered rows are sorted first, so only which stations match is asserted, not their
        // order.
        assertEquals(listOf("Tarragona (Bonavista)", "Tarragona (Parc de la Ciutat)"), rows().sorted())
        // The row is clicked by its position among the laid-out children, found by name.
        recycler.getChildAt(rows().indexOf("Tarragona (Bonavista)")).performClick()
        assertEquals("43148028", (shown(container) as DetailStationFragment).municipalityStation.station.id)

        // Filter by PM10: the map shows PM10 qualities without the station that has no data.
        container.goToMapFragment()
        shown(container).requireView().findViewById<View>(R.id.buttonFilter).performClick()
        var filters = shown(container) as StationsMapFilters
        // With the selection reset to all, RB4 starts checked; RB3 is the PM10 choice, confirmed
        // with filtrosOk.
        assertTrue(filters.requireView().findViewById<RadioButton>(R.id.filterMapRB4).isChecked)
        filters.requireView().findViewById<RadioButton>(R.id.filterMapRB3).performClick()
        filters.requireView().findViewById<View>(R.id.filtrosOk).performClick()
        mapScreen = shown(container) as StationsMapFragment
        map = mapIn(mapScreen)
        // Five markers remain, the station with no PM10 data being dropped, and the icons now
        // follow each station's PM10 quality.
        assertEquals(listOf(bona, pobre, bona, bona, regular), map.markers.map { it.icon!!.resourceId })

        // Refresh downloads the state again, stores it and redraws.
        val storage = DataStorageManager(activity)
        // An older last-update value and cleared ICQA states mean the icons and date seen
        // afterwards can only come from the new download.
        ICQAUtils.setLastUpdate("202001010000", storage)
        stations.forEach { it.icqaState = null }
        mapScreen.requireView().findViewById<View>(R.id.refreshMapButton).performClick()
        // The refresh counts as done once the stored last-update value has changed to the expected
        // one.
        TestSupport.waitFor("the refreshed date") { storage.getStringItem(ICQAUtils.ICQA_LAST_UPDATE) == "202612181000" }
        idle()
        // The new set replaces the old one.
        assertEquals(listOf(bona, pobre, bona, bona, regular), map.markers.map { it.icon!!.resourceId })
        assertEquals("bona", StationUtils.getFromStorageAndSetList(storage)[0].icqaState!!.quality)
        assertEquals("18 December, 10:00", mapScreen.requireView().findViewById<TextView>(R.id.dateLastRefresh).text.toString())

        // Centre: without permission it asks for it; with it, the camera goes to the last known location.
        val centre = mapScreen.requireView().findViewById<View>(R.id.centerMapButton)
        centre.performClick()
        // The first click, without the permission, must request exactly fine location and nothing
        // else.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Enabling GPS and simulating a fix gives the location manager a last known location to
        // centre on.
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 41.98; longitude = 2.82 })
        centre.performClick()
        assertEquals(LatLng(41.98, 2.82), map.cameraPosition.target)

        // A refresh that gets an error status keeps the map as it was.
        TestSupport.dispatcherWith("estatICQA_" to TestSupport.missing)
        mapScreen.requireView().findViewById<View>(R.id.refreshMapButton).performClick()
        // The failed refresh is detected by a log entry under the tag MuniE.
        TestSupport.waitFor("the failed refresh") { ShadowLog.getLogsForTag("MuniE").isNotEmpty() }
        // Still the five filtered markers: the error leaves the drawn set unchanged.
        assertEquals(5, map.markers.size)

        // The filter screen shows the stored choice.
        mapScreen.requireView().findViewById<View>(R.id.buttonFilter).performClick()
        filters = shown(container) as StationsMapFilters
        // The selection is static, so the filter screen reopens with the PM10 choice still
        // checked.
        assertTrue(filters.requireView().findViewById<RadioButton>(R.id.filterMapRB3).isChecked)
    }

    @Test
    fun filterIconsFollowTheChosenPollutantAndDropStationsWithoutData() {
        // A contaminant whose id, name and translations are all the abbreviation, with the given
        // quality.
        fun pollutant(abbr: String, quality: String) =
            Contaminant(abbr, abbr, Translations(abbr, abbr, abbr, abbr), "1", "µg/m3", quality, null, 0, 0)
        // Each station's id and name are its quality, so results read as quality pairs; a null
        // quality gives id "none" and no ICQA state.
        fun station(quality: String?, vararg pollutants: Contaminant) =
            Station(quality ?: "none", quality ?: "none", "", 0, null, "", "", "", null, true, 1, Observations(null), 0.0, 0.0, 0.0,
                quality?.let { StationICQAState("", it, Zone("1", ""), pollutants.toList()) })
        val stations = listOf(
            station("bona", pollutant("O3", "regular"), pollutant("NO2", "bona"), pollutant("PM10", "pobre")),
            station("pobre", pollutant("O3", "pobre"), pollutant("NO2", "no_mesura")),
            station("regular", pollutant("O3", "bona"), pollutant("NO2", "no_disponible"), pollutant("PM10", "regular")),
            station("no_mesura"),
            station(null))
        fun filtered(selection: String?): List<Pair<String, Int?>> {
            MapFilterSelection.selection = selection
            // applyFilter is called on a new fragment that is never attached, so it must work from
            // the static selection and the list alone.
            return StationsMapFragment().applyFilter(stations).map { it.id to it.imageResource }
        }

        // With all pollutants, every station is kept and its icon follows the overall quality;
        // no_mesura gets its own icon and no state gets the no-data icon.
        assertEquals(listOf("bona" to bona, "pobre" to pobre, "regular" to regular,
            "no_mesura" to R.mipmap.icon_poi_no_es_mesura, "none" to noData), filtered(MapFilterStates.FILTER_ALL))
        // With O3, the icon follows the O3 quality rather than the station's: "bona" has O3
        // regular, so it shows the regular icon; stations without O3 are dropped.
        assertEquals(listOf("bona" to regular, "pobre" to pobre, "regular" to bona), filtered(MapFilterStates.FILTER_O3))
        // With NO2, stations whose NO2 is no_mesura or no_disponible are dropped, leaving only
        // "bona".
        assertEquals(listOf("bona" to bona), filtered(MapFilterStates.FILTER_NO2))
        // With PM10, only the two stations that have a PM10 value are kept.
        assertEquals(listOf("bona" to pobre, "regular" to regular), filtered(MapFilterStates.FILTER_PM10))
    }
}
