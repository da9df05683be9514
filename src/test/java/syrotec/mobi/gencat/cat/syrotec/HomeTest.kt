/*
 * Runs Robolectric tests for the home tab: the favourite cards, deleting favourites, and the bar
 * chart bands. setUp loads the data through TestSupport for every test. The first two tests store
 * favourites and a current position, start MainActivity, and reach the card RecyclerView through
 * HomeFragment and its FavsFragment child. Helpers scroll a card into view before reading it,
 * because only positions that are laid out have a view holder. The chart test builds Contaminants
 * by hand and checks the entries ChartUtils puts into each data set.
 */
package syrotec.mobi.gencat.cat.syrotec

import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.airbnb.lottie.LottieAnimationView
import com.github.mikephil.charting.charts.BarChart
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.jjoe64.graphview.GraphView
import com.urbanairship.UAirship
import me.relex.circleindicator.CircleIndicator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.shadows.ShadowToast
import syrotec.mobi.gencat.cat.syrotec.controllers.ContaminantDetailActivity
import syrotec.mobi.gencat.cat.syrotec.controllers.SplashActivity
import syrotec.mobi.gencat.cat.syrotec.controllers.detail_station.DetailStationFragment
import syrotec.mobi.gencat.cat.syrotec.controllers.home.FavAdapter
import syrotec.mobi.gencat.cat.syrotec.controllers.home.FavsFragment
import syrotec.mobi.gencat.cat.syrotec.controllers.home.HomeFragment
import syrotec.mobi.gencat.cat.syrotec.controllers.home.SearchMunicipalityFragment
import syrotec.mobi.gencat.cat.syrotec.controllers.information.InformationContainerFragment
import syrotec.mobi.gencat.cat.syrotec.model.DataStorageManager
import syrotec.mobi.gencat.cat.syrotec.model.entities.Contaminant
import syrotec.mobi.gencat.cat.syrotec.model.entities.Historic
import syrotec.mobi.gencat.cat.syrotec.model.entities.MunicipalityStation
import syrotec.mobi.gencat.cat.syrotec.model.entities.StationICQAState
import syrotec.mobi.gencat.cat.syrotec.model.entities.Translations
import syrotec.mobi.gencat.cat.syrotec.utils.ChartUtils
import syrotec.mobi.gencat.cat.syrotec.utils.FavoriteUtils
import syrotec.mobi.gencat.cat.syrotec.utils.MunicipalityUtils
import syrotec.mobi.gencat.cat.syrotec.utils.StationUtils
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class HomeTest {
    /**
     * Set in setUp from TestSupport.loadData; it serves as the Context for storage and for the
     * views built in the chart test.
     */
    private lateinit var splash: SplashActivity

    @Before
    fun setUp() {
        TestSupport.setUp()
        splash = TestSupport.loadData()
    }

    /** Stores municipality/station pairs as favourites, by municipality name and station id. */
    private fun addFavourites(vararg pairs: Pair<String, String>) = pairs.forEach { (muni, station) ->
        FavoriteUtils.addUserFavorite(MunicipalityStation(MunicipalityUtils.getAll().first { it.nom == muni },
            StationUtils.getAll().first { it.id == station }), DataStorageManager(splash))
    }

    /**
     * Pairs the wildcard municipality with the given station; that pair is shown as the
     * current-location card.
     */
    private fun setCurrentPosition(station: String) = FavoriteUtils.setCurrentPosition(
        MunicipalityStation(MunicipalityUtils.getMunicipiWildCard(), StationUtils.getAll().first { it.id == station }))

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun home(main: MainActivity) = TestSupport.shownTab(main) as HomeFragment

    /**
     * This is the RecyclerView inside the FavsFragment held in HomeFragment's home_container.
     */
    private fun cards(main: MainActivity) =
        (home(main).childFragmentManager.findFragmentById(R.id.home_container) as FavsFragment)
            .requireView().findViewById<RecyclerView>(R.id.rv)

    /**
     * The test scrolls, then idles so layout runs; findViewHolderForAdapterPosition returns null
     * for a position not laid out, and !! turns that into a failure.
     */
    private fun card(main: MainActivity, position: Int): View {
        cards(main).scrollToPosition(position)
        idle()
        return cards(main).findViewHolderForAdapterPosition(position)!!.itemView
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Gives the resource id the home tab icon was created from; the icon follows the quality of
     * the card on screen.
     */
    private fun homeIconId(main: MainActivity) =
        shadowOf(main.findViewById<BottomNavigationView>(R.id.nav_view).menu.findItem(R.id.navigation_home).icon).createdFromResId

    /**
     * Reads the raw stored favourites string, so deletions can be checked in storage and not only
     * in memory.
     */
    private fun favouritesInStorage(main: MainActivity) =
        DataStorageManager(main).getStringItem(R.string.shared_preferences_key_favorites)!!

    @Test
    fun cardsShowTheFavouritesAndLeadToTheirScreens() {
        addFavourites("Badalona" to "08015021", "Girona" to "17079005")
        // Station 43148003 becomes the current position, so together with the two favourites there
        // are three cards.
        setCurrentPosition("43148003")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()

        // Current position first, labelled as such, regular quality with its animation and O3 history.
        assertEquals(3, cards(main).adapter!!.itemCount)
        val current = card(main, 0)
        assertEquals(main.getString(R.string.current_location), current.text(R.id.fragmentMunicipalityNameTV))
        assertTrue(current.text(R.id.fragmentMunicipalityStationTV).endsWith("Tarragona (Parc de la Ciutat)"))
        // Regular quality paints the card with colorAirMediumBackground.
        assertEquals(main.getColor(R.color.colorAirMediumBackground), (current.background as ColorDrawable).color)
        assertTrue(current.text(R.id.fragmentMunicipalityMessageTV) in main.resources.getStringArray(R.array.quality_regular_array))
        assertEquals(View.VISIBLE, current.findViewById<View>(R.id.fragmentMunicipalityLAV).visibility)
        assertEquals(View.GONE, current.findViewById<View>(R.id.fragmentMunicipalityIV).visibility)
        // The Lottie composition loads asynchronously, so the test waits for it.
        TestSupport.waitFor("the animation") { current.findViewById<LottieAnimationView>(R.id.fragmentMunicipalityLAV).composition != null }
        assertTrue(current.text(R.id.fragmentMunicipalityDateTV).let { it.startsWith("18 ") && it.endsWith(", 10:00") })
        assertEquals("132", current.text(R.id.componentContaminantO3ValueTv))
        assertEquals(R.mipmap.icon_indicador_regular,
            shadowOf(current.findViewById<ImageView>(R.id.componentContaminantMarkerO3).drawable).createdFromResId)
        assertEquals(3, current.findViewById<CircleIndicator>(R.id.fragmentHomeCI).childCount)
        // O3 shows 24 bars, one per hour, under the last_24h title.
        assertEquals(24, current.findViewById<BarChart>(R.id.barChart).data.entryCount)
        assertEquals(main.getString(R.string.last_24h), current.text(R.id.contaminantDetailTitleLastHours))
        // Selecting NO2 shows the no-data text instead of a chart.
        current.findViewById<View>(R.id.homeButtonBigNO2).performClick()
        assertEquals(View.VISIBLE, current.findViewById<View>(R.id.GraphDataNoAvailableTV).visibility)
        assertEquals(R.drawable.nav_tabbar_home_regular, homeIconId(main))

        // The pollutant row opens its detail.
        current.findViewById<View>(R.id.contaminantDetailL).performClick()
        val detail = shadowOf(main).nextStartedActivity
        assertEquals(ContaminantDetailActivity::class.java.name, detail.component!!.className)
        // The detail screen receives the selected contaminant, which is id 8 after the NO2 click
        // above.
        assertEquals("8", (detail.getSerializableExtra("contaminant") as Contaminant).id)

        // The next card is Badalona (pobre) with its PM10 week; the home icon follows it.
        cards(main).smoothScrollToPosition(1)
        // smoothScrollToPosition animates, so the looper runs two seconds of posted frames before
        // the icon is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(R.drawable.nav_tabbar_home_pobre, homeIconId(main))
        val badalona = card(main, 1)
        assertEquals("Badalona", badalona.text(R.id.fragmentMunicipalityNameTV))
        badalona.findViewById<View>(R.id.homeButtonBigPM10).performClick()
        // PM10 shows seven bars under last_7days instead of 24.
        assertEquals(7, badalona.findViewById<BarChart>(R.id.barChart).data.entryCount)
        assertEquals(main.getString(R.string.last_7days), badalona.text(R.id.contaminantDetailTitleLastHours))

        // Pull to refresh downloads the state again and redraws the cards.
        val stale = StationUtils.getAll().first { it.id == "08015021" }
        // Badalona's cached state is set to bona and its card redrawn, so the card shows good
        // before the refresh; the downloaded state then turns it bad again.
        stale.icqaState = stale.icqaState!!.run { StationICQAState(dateUpdate, "bona", zone, contaminantsList) }
        cards(main).adapter!!.notifyItemChanged(1)
        val background = { (card(main, 1).background as ColorDrawable).color }
        assertEquals(main.getColor(R.color.colorAirGoodBackground), background())
        val refresh = cards(main).parent as SwipeRefreshLayout
        // TestSupport.pull starts the SwipeRefreshLayout refresh, and waitFor polls until the
        // spinner stops.
        TestSupport.pull(refresh)
        TestSupport.waitFor("the refresh") { !refresh.isRefreshing }
        idle()
        assertEquals(main.getColor(R.color.colorAirBadBackground), background())
        // A refresh that gets an error status stops the spinner and says so.
        val serverUrl = TestSupport.dispatcherWith("estatICQA_" to TestSupport.missing)
        TestSupport.pull(refresh)
        TestSupport.waitFor("the failed refresh") { !refresh.isRefreshing }
        assertEquals(main.getString(R.string.serverErrorDialog), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        System.setProperty("mediambient.url", serverUrl)

        // Share sends a PNG of the screen through the FileProvider.
        card(main, 1).findViewById<View>(R.id.fragmentMunicipalityShareButton).performClick()
        val chooser = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val png = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!
        // The URI's authority is the app's FileProvider, and the file it names exists in the
        // pictures folder and is not empty.
        assertEquals("syrotec.mobi.gencat.cat.syrotec.fileprovider", png.authority)
        assertTrue(png.path!!.endsWith(".png"))
        assertTrue(File(main.getExternalFilesDir(Environment.DIRECTORY_PICTURES), png.lastPathSegment!!).length() > 0)

        // Search, information and the card open their screens in the home container.
        val homeContainer = { home(main).childFragmentManager.findFragmentById(R.id.home_container) }
        card(main, 1).findViewById<View>(R.id.itemHomeSearch).performClick(); idle()
        assertTrue(homeContainer() is SearchMunicipalityFragment)
        // Back from the station search returns to the favourites alone.
        home(main).goToSearchStation(MunicipalityUtils.getAll().first { it.nom == "Barcelona" }); idle()
        home(main).goBack(); idle()
        assertEquals(listOf(FavsFragment::class.java), home(main).childFragmentManager.fragments.map { it.javaClass })
        card(main, 0).findViewById<View>(R.id.itemInfoButton).performClick(); idle()
        assertTrue(homeContainer() is InformationContainerFragment)
        // goToFavsFragment returns to the cards before the next card click.
        home(main).goToFavsFragment(); idle()
        // Tapping the card's top area opens the station detail.
        card(main, 0).findViewById<View>(R.id.rlTopFavFramentLayout).performClick(); idle()
        assertTrue(homeContainer() is DetailStationFragment)
    }

    @Test
    fun deletingAFavouriteShiftsPastTheCurrentPositionAndKeepsSharedZones() {
        // Cards: [current position], Barcelona (Z01), Badalona (Z01), Girona (Z08).
        addFavourites("Barcelona" to "08019043", "Badalona" to "08015021", "Girona" to "17079005")
        setCurrentPosition("43148003")
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        // The UAirship channel tags cover the favourites' zones Z01 and Z08.
        val tags = UAirship.shared().channel.tags
        assertTrue(tags.containsAll(listOf("Z01", "Z08")))
        // Deletes the card at a position through its itemFavControl and lets the UI settle; the
        // current-location card counts as position 0.
        val delete = { position: Int -> card(main, position).findViewById<View>(R.id.itemFavControl).performClick(); idle() }

        // The current-location card shows no delete control.
        assertEquals(View.GONE, card(main, 0).findViewById<View>(R.id.itemFavControl).visibility)
        // A holder reused from the current position for a favourite shows its delete control; one
        // reused for a favourite without data keeps none of the earlier favourite's listeners.
        val adapter = cards(main).adapter as FavAdapter
        // A new holder is bound first to position 0 (current location) and then to position 1
        // (Barcelona).
        val holder = adapter.onCreateViewHolder(cards(main), 0)
        adapter.onBindViewHolder(holder, 0)
        adapter.onBindViewHolder(holder, 1)
        assertEquals(View.VISIBLE, holder.view.findViewById<View>(R.id.itemFavControl).visibility)
        val state = adapter.list[2].station.icqaState
        // With the state at position 2 cleared, the rebound holder's delete control and card tap
        // do nothing: three favourites remain and the cards screen stays.
        adapter.list[2].station.icqaState = null
        adapter.onBindViewHolder(holder, 2)
        holder.view.findViewById<View>(R.id.itemFavControl).performClick()
        holder.view.findViewById<View>(R.id.rlTopFavFramentLayout).performClick(); idle()
        assertEquals(3, FavoriteUtils.getAllUserFavorites().size)
        assertTrue(home(main).childFragmentManager.findFragmentById(R.id.home_container) is FavsFragment)
        // The state is restored so later cards bind as before.
        adapter.list[2].station.icqaState = state
        // Deleting position 3 (Girona) leaves Barcelona and Badalona, removes Girona from storage,
        // and drops Z08 because no remaining favourite is in that zone.
        delete(3)
        assertEquals(listOf("08019043", "08015021"), FavoriteUtils.getAllUserFavorites().map { it.station.id })
        assertFalse(favouritesInStorage(main).contains("17079005"))
        assertFalse("Z08" in UAirship.shared().channel.tags)
        // Deleting position 1 (Barcelona) keeps Z01, which Badalona still needs, and Badalona
        // moves into position 1.
        delete(1)
        assertEquals(listOf("08015021"), FavoriteUtils.getAllUserFavorites().map { it.station.id })
        assertEquals(listOf("Tarragona (Parc de la Ciutat)", "Badalona"),
            (0..1).map { card(main, it).text(R.id.fragmentMunicipalityStationTV).substringAfter(": ") })
        assertTrue("Z01" in UAirship.shared().channel.tags)
        // The card that moved into the deleted place is shown, and the home icon follows it.
        assertEquals(R.drawable.nav_tabbar_home_pobre, homeIconId(main))

        // The last favourite stays.
        delete(1)
        // With Badalona the only favourite, the deletion is refused with a toast and storage keeps
        // it; two cards remain, counting the current location.
        assertEquals(main.getString(R.string.alert_favorite_message), ShadowToast.getTextOfLatestToast())
        assertEquals(1, FavoriteUtils.getAllUserFavorites().size)
        assertTrue(favouritesInStorage(main).contains("08015021"))
        assertEquals(2, cards(main).adapter!!.itemCount)
    }

    @Test
    fun chartBandsComeFromTheStoredThresholdsAndPm10ShowsTheLastWeek() {
        // Each value becomes one Historic with an empty first argument and bona. The first value,
        // as text, is also the fourth argument, or null when the list is empty.
        fun contaminant(abbr: String, id: String, values: List<Double>) = Contaminant(abbr, id, Translations(abbr, abbr, abbr, abbr),
            values.firstOrNull()?.toString(), "µg/m3", "bona", values.map { Historic("", it, "bona") }, 0, 0)
        // PM10 thresholds 35/50; history newest first, ten days.
        val pm10 = contaminant("PM10", "10", listOf(20.0, 35.0, 36.0, 50.0, 51.0, -1.0, 10.0, 99.0, 99.0, 99.0))
        // O3 gets twenty-four values: 0, 10, and so on up to 230.
        val o3 = contaminant("O3", "14", List(24) { it * 10.0 })
        val no2 = contaminant("NO2", "8", emptyList())
        val chart = BarChart(splash)
        val noData = TextView(splash)
        val title = TextView(splash)
        val charts = ChartUtils(splash, LinearLayout(splash), chart, TextView(splash), LinearLayout(splash), title,
            GraphView(splash), listOf(pm10, o3, no2), noData)
        // Returns each data set as (x, y) pairs, in the chart's own order of sets.
        fun bands() = chart.data.dataSets.map { set -> set.values.map { it.x.toInt() to it.y.toDouble() } }

        // The seven newest PM10 values are 20, 35, 36, 50, 51, -1 and 10, and the three 99s are
        // dropped. Reversed onto x = 0..6 they read 10, 0, 51, 50, 36, 35, 20. Values up to 35 (x
        // 0, 1, 5, 6) fall in the first set, 36 and 50 (x 3, 4) in the second, and 51 (x 2) in the
        // third.
        charts.setGraph("10")
        // The seven newest days, oldest on the left; a missing reading draws as 0.
        assertEquals(listOf(listOf(0 to 10.0, 1 to 0.0, 5 to 35.0, 6 to 20.0), listOf(3 to 50.0, 4 to 36.0), listOf(2 to 51.0)), bands())
        assertEquals(splash.getString(R.string.last_7days), title.text.toString())

        // For O3, 0 to 110 gives 12 values, 120 to 180 gives 7, and 190 to 230 gives 5: the set
        // sizes checked below.
        charts.setGraph("14")
        // O3 thresholds 110/180 over 24 hours.
        assertEquals(listOf(12, 7, 5), bands().map { it.size })
        assertEquals(splash.getString(R.string.last_24h), title.text.toString())
        assertEquals(View.VISIBLE, chart.visibility)

        // NO2 has no values, so the chart is hidden and the no-data view is shown.
        charts.setGraph("8")
        assertEquals(View.GONE, chart.visibility)
        assertEquals(View.VISIBLE, noData.visibility)
    }
}
