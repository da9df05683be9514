/*
 * Covers search, station detail and pollutant detail, all reached from the home tab of
 * MainActivity using the stub data loaded through the splash. Each test stores one favourite,
 * opens MainActivity, and then moves between the fragments hosted in HomeFragment's
 * home_container. The helpers find views by id and click rows by their label, and the test reads
 * which screen is showing from homeScreen. Every step that changes the screen runs the main
 * looper, because fragment changes and data loads finish in posted work.
 */
package syrotec.mobi.gencat.cat.syrotec

import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.SearchView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.urbanairship.UAirship
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import syrotec.mobi.gencat.cat.syrotec.controllers.ContaminantDetailActivity
import syrotec.mobi.gencat.cat.syrotec.controllers.detail_station.DetailStationFragment
import syrotec.mobi.gencat.cat.syrotec.controllers.home.FavsFragment
import syrotec.mobi.gencat.cat.syrotec.controllers.home.HomeFragment
import syrotec.mobi.gencat.cat.syrotec.controllers.home.SearchMunicipalityFragment
import syrotec.mobi.gencat.cat.syrotec.controllers.home.SearchStationFragment
import syrotec.mobi.gencat.cat.syrotec.model.DataStorageManager
import syrotec.mobi.gencat.cat.syrotec.model.entities.Contaminant
import syrotec.mobi.gencat.cat.syrotec.model.entities.MunicipalityStation
import syrotec.mobi.gencat.cat.syrotec.model.entities.StationICQAState
import syrotec.mobi.gencat.cat.syrotec.utils.FavoriteUtils
import syrotec.mobi.gencat.cat.syrotec.utils.MunicipalityUtils
import syrotec.mobi.gencat.cat.syrotec.utils.StationUtils

/** J6 search, J7 station detail and J8 pollutant detail, reached from the home tab of MainActivity. */
@RunWith(RobolectricTestRunner::class)
class SearchAndDetailTest {

    @Before
    fun setUp() = TestSupport.setUp()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Loads the stub data through the splash, stores one favourite and opens MainActivity on its card. */
    private fun openHome(municipalityId: Int, stationId: String): MainActivity {
        val splash = TestSupport.loadData()
        FavoriteUtils.addUserFavorite(MunicipalityStation(MunicipalityUtils.getAll().first { it.id == municipalityId },
            StationUtils.getAll().first { it.id == stationId }), DataStorageManager(splash))
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // The single card belongs to the one stored favourite; waiting for it ensures the home tab
        // has finished loading before a search is opened.
        TestSupport.waitFor("the card") { main.findViewById<RecyclerView>(R.id.rv)?.childCount == 1 }
        return main
    }

    /**
     * Walks from the navigation host to its only child, which must be the HomeFragment; single
     * throws if the host holds any other number of fragments. The result is whatever HomeFragment
     * currently shows in home_container.
     */
    private fun homeScreen(main: MainActivity): Fragment? {
        val home = main.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
            .childFragmentManager.fragments.single() as HomeFragment
        return home.childFragmentManager.findFragmentById(R.id.home_container)
    }

    private fun rows(main: MainActivity, list: Int, text: Int): List<String> {
        val rv = main.findViewById<RecyclerView>(list)
        // Reads only rows that are laid out, in screen order.
        return (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(text).text.toString() }
    }

    private fun type(main: MainActivity, searchView: Int, text: String) {
        // Submit is false, so only the text-change filtering runs, not a search submission.
        main.findViewById<SearchView>(searchView).setQuery(text, false)
        idle()
    }

    private fun tapRow(main: MainActivity, list: Int, text: Int, label: String) {
        val rv = main.findViewById<RecyclerView>(list)
        (0 until rv.childCount).map { rv.getChildAt(it) }
            .first { it.findViewById<TextView>(text).text.toString() == label }.performClick()
        idle()
    }

    private fun tapBackArrow(toolbar: ViewGroup) {
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        idle()
    }

    /**
     * Compares the drawable by the resource id it was created from.
     */
    private fun resId(view: ImageView) = shadowOf(view.drawable).createdFromResId

    private fun openSearch(main: MainActivity) {
        main.findViewById<View>(R.id.itemHomeSearch).performClick()
        idle()
    }

    /**
     * Search municipality, pick it, then pick the station from that zone's list, and return the
     * detail that is left on screen; this relies on the municipality's zone having more than one
     * station.
     */
    private fun openStation(main: MainActivity, municipality: String, station: String): DetailStationFragment {
        openSearch(main)
        type(main, R.id.municipalitySV, municipality)
        tapRow(main, R.id.rvSearchMunicipality, R.id.itemSearchMunicipiMainText, municipality)
        tapRow(main, R.id.rvSearchStation, R.id.itemSearchStationTv, station)
        return homeScreen(main) as DetailStationFragment
    }

    @Test
    fun searchFiltersMunicipalitiesThenStationsOfTheZoneAndOpensTheDetail() {
        val main = openHome(8019, "08019043")
        openSearch(main)
        assertTrue(homeScreen(main) is SearchMunicipalityFragment)
        // Opening search hides the bottom navigation until the user returns to the cards.
        assertEquals(View.GONE, main.findViewById<View>(R.id.nav_view).visibility)
        // Unfiltered, the list holds all six municipalities of the stub data.
        assertEquals(6, main.findViewById<RecyclerView>(R.id.rvSearchMunicipality).adapter!!.itemCount)
        type(main, R.id.municipalitySV, "ba")
        assertEquals(listOf("Barcelona", "Badalona"), rows(main, R.id.rvSearchMunicipality, R.id.itemSearchMunicipiMainText))
        val favouriteMarks = main.findViewById<RecyclerView>(R.id.rvSearchMunicipality).let { rv ->
            (0 until rv.childCount).map { rv.getChildAt(it).findViewById<View>(R.id.itemSearchMunicipiOneIV).visibility }
        }
        // Only Barcelona, the stored favourite's municipality (8019), shows the favourite mark.
        assertEquals(listOf(View.VISIBLE, View.GONE), favouriteMarks)
        type(main, R.id.municipalitySV, "zzz")
        // A query with no match shows the no_results view.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.no_results).visibility)

        // Barcelona's zone 1 has three stations; the typed text narrows them.
        type(main, R.id.municipalitySV, "Barcelona")
        tapRow(main, R.id.rvSearchMunicipality, R.id.itemSearchMunicipiMainText, "Barcelona")
        assertTrue(homeScreen(main) is SearchStationFragment)
        assertEquals(3, main.findViewById<RecyclerView>(R.id.rvSearchStation).adapter!!.itemCount)
        type(main, R.id.stationsSV, "gràcia")
        assertEquals(listOf("Barcelona (Gràcia - Sant Gervasi)"), rows(main, R.id.rvSearchStation, R.id.itemSearchStationTv))
        tapRow(main, R.id.rvSearchStation, R.id.itemSearchStationTv, "Barcelona (Gràcia - Sant Gervasi)")
        // The detail receives the picked station, not the favourite's 08019043.
        assertEquals("08019044", (homeScreen(main) as DetailStationFragment).municipalityStation.station.id)

        // Girona's zone has one station: the detail opens at once. Back returns to the cards.
        tapBackArrow(main.findViewById(R.id.detailStationTB))
        openSearch(main)
        type(main, R.id.municipalitySV, "Girona")
        tapRow(main, R.id.rvSearchMunicipality, R.id.itemSearchMunicipiMainText, "Girona")
        // Girona's station list is skipped, so the detail opens straight from the municipality
        // row.
        assertEquals("17079005", (homeScreen(main) as DetailStationFragment).municipalityStation.station.id)
        tapBackArrow(main.findViewById(R.id.detailStationTB))
        assertTrue(homeScreen(main) is FavsFragment)
        // Back from the detail returns to the cards and shows the bottom navigation again.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.nav_view).visibility)
    }

    @Test
    fun stationDetailShowsTheStateTogglesTheFavouriteRefreshesAndGoesBack() {
        val main = openHome(8019, "08019043")
        val detail = openStation(main, "Tarragona", "Tarragona (Parc de la Ciutat)")
        val toolbar = main.findViewById<android.widget.Toolbar>(R.id.detailStationTB)
        assertEquals("Tarragona (Parc de la Ciutat)", toolbar.title)
        // The subtitle is built from the date of the station's ICQA state in this day-month, hour
        // form.
        assertEquals("18 December, 10:00", toolbar.subtitle)
        // The message is checked only for membership in the regular-quality strings, since any
        // entry of that array is accepted.
        assertTrue(main.resources.getStringArray(R.array.quality_regular_array)
            .contains(main.findViewById<TextView>(R.id.fragmentMunicipalityMessageTV).text.toString()))
        // A regular state paints the detail background with the medium air colour.
        assertEquals(main.getColor(R.color.colorAirMediumBackground),
            (main.findViewById<View>(R.id.activityDetailMunicipalityL).background as android.graphics.drawable.ColorDrawable).color)
        // O3 at 132 falls between the 110 and 180 thresholds, so it gets the regular marker.
        assertEquals("132", main.findViewById<TextView>(R.id.componentContaminantO3ValueTv).text.toString())
        assertEquals(R.mipmap.icon_indicador_regular, resId(main.findViewById(R.id.componentContaminantMarkerO3)))
        assertTrue(main.findViewById<com.github.mikephil.charting.charts.BarChart>(R.id.barChart).data != null)

        // Six-pollutant list: measured values with unit and marker, "-" where the station has none.
        assertEquals("6", main.findViewById<TextView>(R.id.componentContaminantStValueTvSO2).text.toString())
        assertEquals("µg/m3", main.findViewById<TextView>(R.id.componentContaminantUnitSO2).text.toString())
        assertEquals(R.mipmap.icon_indicador_bona, resId(main.findViewById(R.id.componentContaminantImageSO2)))
        assertEquals("0.8", main.findViewById<TextView>(R.id.componentContaminantStValueTvC6H6).text.toString())
        assertEquals("3", main.findViewById<TextView>(R.id.componentContaminantStValueTvH2S).text.toString())
        assertEquals("-", main.findViewById<TextView>(R.id.componentContaminantStValueTvCO).text.toString())
        assertEquals("-", main.findViewById<TextView>(R.id.componentContaminantStValueTvPM25).text.toString())
        main.findViewById<View>(R.id.componentMarkerInfoContaminantSO2).performClick()
        val started = shadowOf(main).nextStartedActivity
        assertEquals(ContaminantDetailActivity::class.java.name, started.component!!.className)
        // The info marker of the SO2 row opens the pollutant detail and passes the pollutant,
        // whose id here is "1".
        assertEquals("1", (started.getSerializableExtra("contaminant") as Contaminant).id)

        // The favourite button adds the pair (storage, zone tag) and removes it again.
        val fav = main.findViewById<View>(R.id.itemHomeFav)
        // The pair uses municipality 43148 with the detail's station, so favourite checks match
        // what the button stores.
        val tarragonaParc = MunicipalityStation(MunicipalityUtils.getAll().first { it.id == 43148 }, detail.municipalityStation.station)
        assertEquals(R.mipmap.icon_favourite, shadowOf(fav.background).createdFromResId)
        // Each tap toggles the pair: storage, zone tag and button icon all change together, and a
        // second tap reverses all three.
        fav.performClick()
        assertTrue(FavoriteUtils.isItemUserFavorite(tarragonaParc))
        assertTrue(DataStorageManager(main).getStringItem(R.string.shared_preferences_key_favorites)!!.contains("43148003"))
        assertTrue("Z04" in UAirship.shared().channel.tags)
        assertEquals(R.mipmap.icon_favourite_copy_2, shadowOf(fav.background).createdFromResId)
        fav.performClick()
        assertFalse(FavoriteUtils.isItemUserFavorite(tarragonaParc))
        assertFalse(DataStorageManager(main).getStringItem(R.string.shared_preferences_key_favorites)!!.contains("43148003"))
        assertFalse("Z04" in UAirship.shared().channel.tags)
        assertEquals(R.mipmap.icon_favourite, shadowOf(fav.background).createdFromResId)

        // Pull to refresh reloads the ICQA state of the station.
        val station = detail.municipalityStation.station
        // The state is replaced with an older date and a different quality, so only a real reload
        // can bring back "regular" and the 10:00 subtitle.
        station.icqaState = StationICQAState("18/12/2026 08:00", "bona", station.icqaState!!.zone, listOf())
        val swipe = main.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)
        TestSupport.pull(swipe)
        TestSupport.waitFor("the refresh") { !swipe.isRefreshing }
        assertEquals("regular", detail.municipalityStation.station.icqaState!!.quality)
        assertEquals("18 December, 10:00", toolbar.subtitle)
        // A refresh that gets an error status, or fails, stops the spinner and keeps the screen.
        val serverUrl = TestSupport.dispatcherWith("estatICQA_" to TestSupport.missing)
        TestSupport.pull(swipe)
        TestSupport.waitFor("the failed refresh") { !swipe.isRefreshing }
        assertEquals("18 December, 10:00", toolbar.subtitle)
        // The URL returned by dispatcherWith is written back into mediambient.url before the next
        // pull is made.
        System.setProperty("mediambient.url", serverUrl)

        main.findViewById<View>(R.id.fragmentMunicipalityShareButton).performClick()
        // Share opens a chooser rather than a fixed app.
        assertEquals(Intent.ACTION_CHOOSER, shadowOf(main).nextStartedActivity.action)

        // A refresh whose answer arrives after the user has left still updates the station.
        val refreshed = station.icqaState
        TestSupport.pull(swipe)
        tapBackArrow(toolbar)
        assertTrue(homeScreen(main) is FavsFragment)
        // The late answer is detected by reference, since a reload stores a new state object even
        // when its values are equal.
        TestSupport.waitFor("the late answer") { station.icqaState !== refreshed }
    }

    @Test
    fun stationSearchAndDetailSurviveTheActivityBeingRecreated() {
        val splash = TestSupport.loadData()
        FavoriteUtils.addUserFavorite(MunicipalityStation(MunicipalityUtils.getAll()[0], StationUtils.getAll()[0]),
            DataStorageManager(splash))
        val controller = Robolectric.buildActivity(MainActivity::class.java).setup()
        TestSupport.waitFor("the card") { controller.get().findViewById<RecyclerView>(R.id.rv)?.childCount == 1 }
        openSearch(controller.get())
        tapRow(controller.get(), R.id.rvSearchMunicipality, R.id.itemSearchMunicipiMainText, "Barcelona")
        assertTrue(homeScreen(controller.get()) is SearchStationFragment)
        // Recreating while the station list is open must bring the home tab back with its card, so
        // a search can start again.
        controller.recreate()
        TestSupport.waitFor("the card") { controller.get().findViewById<RecyclerView>(R.id.rv)?.childCount == 1 }
        openStation(controller.get(), "Tarragona", "Tarragona (Parc de la Ciutat)")
        controller.recreate()
        idle()
        // After a recreate during the detail, the home tab shows the cards.
        assertTrue(homeScreen(controller.get()) is FavsFragment)
    }

    @Test
    fun pollutantDetailShowsTheValueAndTheRangesFromTheStoredThresholds() {
        // Tarragona Parc's O3 row on the home card: 132 µg/m3, regular; thresholds 110 / 180.
        val main = openHome(43148, "43148003")
        // Tapping the pollutant row starts the detail; its intent is reused to build
        // ContaminantDetailActivity, so the extras reach the screen exactly as sent.
        main.findViewById<View>(R.id.contaminantDetailL).performClick()
        val intent = shadowOf(main).nextStartedActivity
        val screen: AppCompatActivity = Robolectric.buildActivity(ContaminantDetailActivity::class.java, intent).setup().get()
        fun text(id: Int) = screen.findViewById<TextView>(id).text.toString()

        val title = screen.findViewById<androidx.appcompat.widget.Toolbar>(R.id.detailContaminantT).title as Spanned
        assertEquals(screen.getString(R.string.indicators_header_title) + " O3", title.toString())
        // The title carries exactly one RelativeSizeSpan.
        assertEquals(1, title.getSpans(0, title.length, RelativeSizeSpan::class.java).size)
        assertEquals(screen.getString(R.string.indicators_title) + " O3?", text(R.id.detailContaminantTitle))
        assertEquals(screen.getString(R.string.description_o3), text(R.id.detailContaminantText))
        assertEquals("132", text(R.id.componentContaminantValueTv))
        assertEquals("µg/m3", text(R.id.componentContaminantUnitTv))
        assertEquals(R.mipmap.icon_indicador_regular, resId(screen.findViewById(R.id.componentContaminantCM)))
        // The ranges come from the stored thresholds: with 110 and 180 the good range is 0-110,
        // the medium range 110-180, and the bad range above 180.
        assertEquals("0-110 µg/m3", text(R.id.componentContaminantUnitGood))
        assertEquals("110-180 µg/m3", text(R.id.componentContaminantUnitMedium))
        assertEquals("> 180 µg/m3", text(R.id.componentContaminantUnitBad))
        // The not-available and not-measured rows have no bounds, so they show "-" before the
        // unit.
        assertEquals("- µg/m3", text(R.id.componentContaminantUnitNoDisponible))
        assertEquals("- µg/m3", text(R.id.componentContaminantUnitNoMesura))
        assertEquals(screen.getString(R.string.quality_not_measured_title_maj), text(R.id.componentContaminantTextNoMesura))
    }
}
