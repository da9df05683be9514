/*
 * Robolectric test that opens the information screen from two places: the favourite card on the
 * home tab and the info button on the map tab. The shared helper readInformationAndGoBack checks
 * that the screen hides the bottom navigation and shows its two tabs in order. It then presses the
 * toolbar's up button and returns whichever fragment the tab's container shows afterwards. Each
 * entry point then asserts that the fragment it gets back is its own host screen.
 */
package syrotec.mobi.gencat.cat.syrotec

import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import syrotec.mobi.gencat.cat.syrotec.controllers.home.FavsFragment
import syrotec.mobi.gencat.cat.syrotec.controllers.information.InformationContainerFragment
import syrotec.mobi.gencat.cat.syrotec.controllers.stations_map.StationsMapFragment
import syrotec.mobi.gencat.cat.syrotec.model.DataStorageManager
import syrotec.mobi.gencat.cat.syrotec.model.entities.MunicipalityStation
import syrotec.mobi.gencat.cat.syrotec.utils.FavoriteUtils
import syrotec.mobi.gencat.cat.syrotec.utils.MunicipalityUtils
import syrotec.mobi.gencat.cat.syrotec.utils.StationUtils

@RunWith(RobolectricTestRunner::class)
class InformationTest {

    @Before
    fun setUp() = TestSupport.setUp()

    /**
     * Runs every queued main-looper message, so asynchronously committed fragment transactions are
     * applied before the next lookup.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The fragment the tab's container (home_container or the map tab's aaab) shows. */
    private fun shown(activity: MainActivity, containerId: Int): Fragment {
        // Idling first makes a transaction committed by the previous click visible here; the !!
        // fails the test at once if the container is empty.
        idle()
        return TestSupport.shownTab(activity).childFragmentManager.findFragmentById(containerId)!!
    }

    /** Checks both tabs of the information screen, goes back and returns the screen shown then. */
    private fun readInformationAndGoBack(activity: MainActivity, containerId: Int): Fragment {
        val navView = activity.findViewById<BottomNavigationView>(R.id.nav_view)
        val info = shown(activity, containerId) as InformationContainerFragment
        // While the information screen is open, the bottom navigation must be gone.
        assertEquals(View.GONE, navView.visibility)
        val tabs = info.requireView().findViewById<TabLayout>(R.id.tabLayout)
        // Tab order is asserted too: the legend tab first, then the quality tab, with the titles
        // read from string resources so they follow the activity's locale.
        assertEquals(listOf(activity.getString(R.string.info_legend_title), activity.getString(R.string.info_quality_title)),
            (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        assertTrue(info.requireView().findViewById<TextView>(R.id.informationTab1Title).isShown)
        // The second page is only checked after selecting index 1 and idling, so the page change
        // has been processed.
        tabs.getTabAt(1)!!.select()
        idle()
        assertTrue(info.requireView().findViewById<TextView>(R.id.paragraph).isShown)
        // The pages live in the screen's own fragment manager, so none outlasts it.
        assertTrue(info.childFragmentManager.fragments.isNotEmpty())

        // The toolbar's navigation (up) button is an ImageButton child; clicking the first one
        // found triggers the screen's back handling.
        val toolbar = info.requireView().findViewById<Toolbar>(R.id.forecastToolbar)
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()
        val back = shown(activity, containerId)
        assertEquals(View.VISIBLE, navView.visibility)
        // After going back, the activity's own manager holds a single fragment, the shown tab, so
        // nothing was left pushed at activity level.
        assertEquals(1, activity.supportFragmentManager.fragments.size)
        return back
    }

    @Test
    fun informationOpensFromHomeAndMapWithItsTwoTabsAndGoesBackToItsHost() {
        // A favourite must exist so that the home tab shows a card carrying itemInfoButton;
        // indices 2 and 3 just pick entries from the loaded lists.
        val splash = TestSupport.loadData()
        FavoriteUtils.addUserFavorite(MunicipalityStation(MunicipalityUtils.getAll()[2], StationUtils.getAll()[3]),
            DataStorageManager(splash))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().visible().get()
        // The card appears asynchronously, so the test waits for its button before clicking.
        TestSupport.waitFor("the card") { activity.findViewById<View>(R.id.itemInfoButton) != null }

        activity.findViewById<View>(R.id.itemInfoButton).performClick()
        assertTrue(readInformationAndGoBack(activity, R.id.home_container) is FavsFragment)

        // Setting selectedItemId goes through the same selection handling as a tap on the map tab.
        activity.findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_map_container
        idle()
        activity.findViewById<View>(R.id.buttonInfo).performClick()
        assertTrue(readInformationAndGoBack(activity, R.id.aaab) is StationsMapFragment)
    }
}
