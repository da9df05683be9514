/*
 * Robolectric smoke tests for the main activity and the app's other activities. The shared setup
 * loads the data and stores Girona with a station as a favourite before each test. The first test
 * checks that the home tab shows that favourite card and that the home icon matches its quality.
 * It then switches through every bottom tab and checks that each shows the expected fragment,
 * resumed and on screen. The second test only requires each remaining activity to build and run
 * its queued work without throwing.
 */
package syrotec.mobi.gencat.cat.syrotec

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import syrotec.mobi.gencat.cat.syrotec.controllers.ContaminantDetailActivity
import syrotec.mobi.gencat.cat.syrotec.controllers.DataManagingAdvice
import syrotec.mobi.gencat.cat.syrotec.controllers.forecast.ForecastContainerFragment
import syrotec.mobi.gencat.cat.syrotec.controllers.home.FavsFragment
import syrotec.mobi.gencat.cat.syrotec.controllers.home.HomeFragment
import syrotec.mobi.gencat.cat.syrotec.controllers.notifications.NotificationsReceivedFragment
import syrotec.mobi.gencat.cat.syrotec.controllers.presentation.PresentationActivity
import syrotec.mobi.gencat.cat.syrotec.controllers.settings.SettingsContainerFragment
import syrotec.mobi.gencat.cat.syrotec.controllers.settings.SettingsWebView
import syrotec.mobi.gencat.cat.syrotec.controllers.stations_map.StationsMapContainerFragment
import syrotec.mobi.gencat.cat.syrotec.model.DataStorageManager
import syrotec.mobi.gencat.cat.syrotec.model.entities.MunicipalityStation
import syrotec.mobi.gencat.cat.syrotec.utils.FavoriteUtils
import syrotec.mobi.gencat.cat.syrotec.utils.MunicipalityUtils
import syrotec.mobi.gencat.cat.syrotec.utils.StationUtils

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Before
    fun setUp() {
        TestSupport.setUp()
        // Loads municipalities, stations with their ICQA state and the contaminants as the app does.
        val splash = TestSupport.loadData()
        FavoriteUtils.addUserFavorite(
            MunicipalityStation(MunicipalityUtils.getAll().first { it.nom == "Girona" }, StationUtils.getAll()[3]),
            DataStorageManager(splash))
    }

    @Test
    fun opensOnHomeWithTheFavouriteCardAndEachTabShowsItsScreen() {
        // setup() drives the activity through create, start and resume; the looper is then idled
        // so the home tab's child fragments are committed.
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val home = TestSupport.shownTab(main) as HomeFragment
        val favs = home.childFragmentManager.findFragmentById(R.id.home_container) as FavsFragment
        // With one stored favourite, the first child of the recycler is that favourite's card.
        val card = favs.requireView().findViewById<RecyclerView>(R.id.rv).getChildAt(0)
        assertEquals("Girona", card.findViewById<TextView>(R.id.fragmentMunicipalityNameTV).text.toString())

        val navView = main.findViewById<BottomNavigationView>(R.id.nav_view)
        // Girona's quality is good: the home icon follows the visible card.
        assertEquals(R.drawable.nav_tabbar_home_bona, shadowOf(navView.menu.findItem(R.id.navigation_home).icon).createdFromResId)
        // The list ends with home, so the loop also checks that returning to the first tab shows
        // HomeFragment again.
        val tabs = listOf(
            R.id.navigation_map_container to StationsMapContainerFragment::class.java,
            R.id.navigation_forecast to ForecastContainerFragment::class.java,
            R.id.navigation_notifications to NotificationsReceivedFragment::class.java,
            R.id.navigation_settings to SettingsContainerFragment::class.java,
            R.id.navigation_home to HomeFragment::class.java)
        for ((id, screen) in tabs) {
            navView.selectedItemId = id
            shadowOf(Looper.getMainLooper()).idle()
            val shown = TestSupport.shownTab(main)
            assertEquals(screen, shown.javaClass)
            // Both checks matter: a fragment can be attached but paused, or resumed but with a
            // hidden view.
            assertTrue(shown.isResumed && shown.view!!.isShown)
        }
    }

    @Test
    fun theOtherActivitiesOpen() {
        // These calls have no assertions; the test fails only if building or setting up an
        // activity throws.
        Robolectric.buildActivity(DataManagingAdvice::class.java).setup()
        Robolectric.buildActivity(PresentationActivity::class.java).setup()
        // The contaminant is taken from the first station's ICQA state, which exists only because
        // setUp loaded the data; the !! fails fast otherwise.
        val o3 = StationUtils.getAll()[0].icqaState!!.contaminantsList.first { it.id == "14" }
        val contaminant = Intent().putExtra("contaminant", o3)
        // setClassName gives the intent an explicit component naming the activity under test, with
        // the contaminant passed as the extra "contaminant".
        Robolectric.buildActivity(ContaminantDetailActivity::class.java, contaminant.setClassName(
            "syrotec.mobi.gencat.cat.syrotec", ContaminantDetailActivity::class.java.name)).setup()
        val page = Intent().putExtra("path", "file:///android_asset/www/avis_legal_cat.htm").putExtra("toolbarTitle", "Legal")
        Robolectric.buildActivity(SettingsWebView::class.java, page.setClassName(
            "syrotec.mobi.gencat.cat.syrotec", SettingsWebView::class.java.name)).setup()
        // Idling runs work the activities posted during setup, so a crash in it shows up in this
        // test.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
