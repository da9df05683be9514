/*
 * Runs Robolectric tests for the forecast tab of MainActivity. openMain loads data through
 * TestSupport, stores one favourite and starts MainActivity. Each test then switches to the
 * forecast tab, idles the main looper, and reads views from the pages, which are found by tag in
 * the forecast fragment's child manager. The first test starts offline, checks the error view,
 * then restores the network and retries. The second makes the server answer TestSupport.missing or
 * closed and checks the error view and its retry.
 */
package syrotec.mobi.gencat.cat.syrotec

import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import syrotec.mobi.gencat.cat.syrotec.model.DataStorageManager
import syrotec.mobi.gencat.cat.syrotec.model.entities.MunicipalityStation
import syrotec.mobi.gencat.cat.syrotec.utils.FavoriteUtils
import syrotec.mobi.gencat.cat.syrotec.utils.MunicipalityUtils
import syrotec.mobi.gencat.cat.syrotec.utils.StationUtils

/** J11 forecast tab of MainActivity: today and tomorrow, each with its text, date and KML map. */
@RunWith(RobolectricTestRunner::class)
class ForecastTest {

    @Before
    fun setUp() = TestSupport.setUp()

    /**
     * Runs every task queued on the main looper, so posted UI work is done before the next
     * assertion.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** A page of the forecast screen, which lives in that screen's own fragment manager. */
    private fun page(main: MainActivity, position: Int): Fragment =
        TestSupport.shownTab(main).childFragmentManager.findFragmentByTag("f$position")!!

    /**
     * Reads the map from the page's SupportMapFragment. The callback must have run before
     * getMapAsync returns, or map!! throws.
     */
    private fun map(page: Fragment): GoogleMap {
        var map: GoogleMap? = null
        (page.childFragmentManager.findFragmentById(R.id.mapFragment) as SupportMapFragment).getMapAsync { map = it }
        return map!!
    }

    private fun text(page: Fragment, id: Int) = page.requireView().findViewById<TextView>(id).text.toString()

    private fun visibility(page: Fragment, id: Int) = page.requireView().findViewById<View>(id).visibility

    private fun openMain(): MainActivity {
        // Loads the data through the splash screen and stores the first municipality with the
        // first station as a favourite before MainActivity starts.
        val splash = TestSupport.loadData()
        FavoriteUtils.addUserFavorite(MunicipalityStation(MunicipalityUtils.getAll()[0], StationUtils.getAll()[0]),
            DataStorageManager(splash))
        return Robolectric.buildActivity(MainActivity::class.java).setup().get()
    }

    @Test
    fun bothTabsShowTheirForecastAndOfflineTheRetryDownloadsIt() {
        val main = openMain()
        val connectivity = main.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The current network info is kept so it can be put back before the retry.
        val network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(null)

        main.goToTab(R.id.navigation_forecast)
        idle()
        val tabs = main.findViewById<TabLayout>(R.id.tabLayout)
        // The English tab labels must appear in this order at indices 0 and 1.
        assertEquals(listOf("Today", "Tomorrow"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        val today = page(main, 0)
        // While offline, today's page shows the connection error and the progress bar is
        // INVISIBLE, not GONE.
        assertEquals(View.VISIBLE, visibility(today, R.id.connectionError))
        assertEquals(View.INVISIBLE, visibility(today, R.id.fragmentForecastLoadingPb))

        shadowOf(connectivity).setActiveNetworkInfo(network)
        // With the network back, the retry button starts the download again.
        today.requireView().findViewById<View>(R.id.connectionErrorBt).performClick()
        // This polls until the page has both its text and at least one polygon; either one alone
        // is not enough.
        TestSupport.waitFor("today's forecast") { text(today, R.id.todayText) != "" && map(today).polygons.isNotEmpty() }
        assertEquals(View.GONE, visibility(today, R.id.connectionError))
        // English is the app language here; today's forecast has no English text, so Spanish shows.
        assertEquals("Hoy la calidad del aire será regular en el Área de Barcelona por el dióxido de nitrógeno y buena en el resto del territorio.",
            text(today, R.id.todayText))
        assertEquals("18 December, 09:30", text(today, R.id.fragmentForecastDate))
        assertEquals(View.INVISIBLE, visibility(today, R.id.fragmentForecastLoadingPb))
        // Today's KML gives two polygons.
        assertEquals(2, map(today).polygons.size)

        tabs.getTabAt(1)!!.select()
        idle()
        val tomorrow = page(main, 1)
        // Tomorrow's page fills nextDaysText, not todayText.
        TestSupport.waitFor("tomorrow's forecast") { text(tomorrow, R.id.nextDaysText) != "" && map(tomorrow).polygons.isNotEmpty() }
        assertEquals("Tomorrow the air quality will be good in the Barcelona area and poor in Camp de Tarragona because of ozone.",
            text(tomorrow, R.id.nextDaysText))
        // Both pages carry the same date.
        assertEquals("18 December, 09:30", text(tomorrow, R.id.fragmentForecastDate))
        assertEquals(View.INVISIBLE, visibility(tomorrow, R.id.fragmentForecastLoadingPb))
        assertEquals(2, map(tomorrow).polygons.size)

        // Away and back: the screen shows fresh pages of its own.
        main.goToTab(R.id.navigation_home)
        idle()
        main.goToTab(R.id.navigation_forecast)
        idle()
        val again = page(main, 0)
        TestSupport.waitFor("today's forecast again") { text(again, R.id.todayText) != "" }
        // After coming back to the tab, no fragment whose tag starts with f sits in the activity's
        // own fragment manager.
        assertEquals(listOf<Fragment>(), main.supportFragmentManager.fragments.filter { it.tag?.startsWith("f") == true })
    }

    @Test
    fun aFailedDownloadShowsTheErrorViewWithItsRetry() {
        val main = openMain()
        // All four resources, pronostic_AVUI and pronostic_DEMA with and without .kml, answer
        // TestSupport.missing.
        TestSupport.dispatcherWith("pronostic_AVUI" to TestSupport.missing, "pronostic_AVUI.kml" to TestSupport.missing,
            "pronostic_DEMA" to TestSupport.missing, "pronostic_DEMA.kml" to TestSupport.missing)
        main.goToTab(R.id.navigation_forecast)
        idle()
        val today = page(main, 0)
        TestSupport.waitFor("the error view") { visibility(today, R.id.connectionError) == View.VISIBLE }
        assertEquals(View.INVISIBLE, visibility(today, R.id.fragmentForecastLoadingPb))

        // A retry that cannot reach the service shows it again.
        TestSupport.dispatcherWith("pronostic_AVUI" to TestSupport.closed)
        // Only pronostic_AVUI is switched to TestSupport.closed for this retry.
        today.requireView().findViewById<View>(R.id.connectionErrorBt).performClick()
        // The click hides the error view at once; the view returns only when the retry fails.
        assertEquals(View.GONE, visibility(today, R.id.connectionError))
        TestSupport.waitFor("the error view again") { visibility(today, R.id.connectionError) == View.VISIBLE }

        // The two pronostic_DEMA resources are set to missing again before the second tab opens.
        TestSupport.dispatcherWith("pronostic_DEMA" to TestSupport.missing, "pronostic_DEMA.kml" to TestSupport.missing)
        main.findViewById<TabLayout>(R.id.tabLayout).getTabAt(1)!!.select()
        idle()
        val tomorrow = page(main, 1)
        TestSupport.waitFor("tomorrow's error view") { visibility(tomorrow, R.id.connectionError) == View.VISIBLE }
        assertEquals(View.INVISIBLE, visibility(tomorrow, R.id.fragmentForecastLoadingPb))
    }
}
