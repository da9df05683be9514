/*
 * Launches SplashActivity under Robolectric against the stub open-data server and checks which
 * screen it opens and what it leaves in the shared municipality, station, pollutant and favourite
 * lists. The offline and server-down tests first do one online launch and empty the in-memory
 * lists. They then check that the lists are refilled from the stored copies around the error
 * dialog. The last test makes one resource at a time answer 404.
 */
package syrotec.mobi.gencat.cat.syrotec

import android.app.AlertDialog
import android.content.Context
import android.net.ConnectivityManager
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog
import syrotec.mobi.gencat.cat.syrotec.controllers.DataManagingAdvice
import syrotec.mobi.gencat.cat.syrotec.controllers.SplashActivity
import syrotec.mobi.gencat.cat.syrotec.model.DataStorageManager
import syrotec.mobi.gencat.cat.syrotec.model.entities.MunicipalityStation
import syrotec.mobi.gencat.cat.syrotec.stubserver.StubServer
import syrotec.mobi.gencat.cat.syrotec.utils.ContaminantUtils
import syrotec.mobi.gencat.cat.syrotec.utils.FavoriteUtils
import syrotec.mobi.gencat.cat.syrotec.utils.MunicipalityUtils
import syrotec.mobi.gencat.cat.syrotec.utils.StationUtils
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Before
    fun setUp() = TestSupport.setUp()

    /** Launches the splash as the launcher does and returns the class name of the screen it opens. */
    private fun runSplash(): Pair<SplashActivity, String> {
        val splash = TestSupport.loadData()
        // loadData returns only once the splash is finishing, so its next intent is already
        // recorded; a launch that started nothing fails here on the null intent.
        return splash to shadowOf(splash).nextStartedActivity.component!!.className
    }

    @Test
    fun onlineDownloadsEverythingAndRoutesByFavourites() {
        val (splash, next) = runSplash()
        // setUp emptied the favourites, so the splash opens DataManagingAdvice.
        assertEquals(DataManagingAdvice::class.java.name, next)
        assertEquals(6, MunicipalityUtils.getAll().size)
        // The inactive station and the one missing from the ICQA state are dropped, in ICQA order.
        assertEquals(listOf("08019043", "08015021", "08019044", "17079005", "43148003", "43148028"),
            StationUtils.getAll().map { it.id })
        // loadData waits only for the first pollutants, so this waits for all nine.
        TestSupport.waitFor("the contaminants") { ContaminantUtils.getAll().size == 9 }
        assertEquals("17079005", MunicipalityUtils.getStationsByZone(8).single().id)

        // Pairs the third municipality with the fourth station, which is 17079005 in the order
        // checked above, and stores the pair through DataStorageManager.
        FavoriteUtils.addUserFavorite(MunicipalityStation(MunicipalityUtils.getAll()[2], StationUtils.getAll()[3]),
            DataStorageManager(splash))
        // Empties the in-memory favourites so the relaunch below can only find the favourite in
        // what was stored.
        FavoriteUtils.initializeUserFavorites(mutableListOf())
        // With a favourite present the splash opens MainActivity instead.
        assertEquals(MainActivity::class.java.name, runSplash().second)
        assertEquals("17079005", FavoriteUtils.getAllUserFavorites().single().station.id)

        // A read-only list handed in can still be added to.
        MunicipalityUtils.replaceList(MunicipalityUtils.getAll().take(1))
        // saveList adds the given items to the current list, so saving the one-item list onto
        // itself gives two.
        MunicipalityUtils.saveList(MunicipalityUtils.getAll())
        assertEquals(2, MunicipalityUtils.getAll().size)
    }

    @Test
    fun offlineLoadsTheStoredCopiesAfterTheNoConnectionDialog() {
        runSplash()
        MunicipalityUtils.replaceList(mutableListOf())
        StationUtils.replaceList(mutableListOf())
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null active network is how the splash sees no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null)

        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val dialog = ShadowAlertDialog.getLatestAlertDialog()
        assertEquals(splash.getString(R.string.error_no_connection), shadowOf(dialog).message.toString())
        // Both lists are back to six while the dialog is still showing.
        assertEquals(6, MunicipalityUtils.getAll().size)
        assertEquals(6, StationUtils.getAll().size)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(DataManagingAdvice::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
    }

    @Test
    fun aServerThatDoesNotAnswerShowsTheServerErrorDialogThenTheStoredCopies() {
        runSplash()
        StationUtils.replaceList(mutableListOf())
        // A server started and stopped at once leaves an address where nothing listens.
        val downServer = StubServer(File("stubs/data"))
        val downUrl = downServer.start()
        downServer.stop()
        // Kept so that finally can restore it and later tests reach the shared stub server again.
        val url = System.getProperty("mediambient.url")
        System.setProperty("mediambient.url", downUrl)
        try {
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            // The failure comes back asynchronously, so the dialog has to be waited for.
            TestSupport.waitFor("the error dialog") { ShadowAlertDialog.getLatestAlertDialog() != null }
            assertEquals(splash.getString(R.string.serverErrorDialog),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
            ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(6, StationUtils.getAll().size)
            assertEquals(DataManagingAdvice::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        } finally {
            System.setProperty("mediambient.url", url)
        }
    }

    @Test
    fun anErrorStatusAnywhereInTheChainShowsTheServerErrorDialog() {
        // Each pass makes one resource answer with a 404 address while dispatcherWith passes the
        // others on to the stub server.
        for (resource in listOf("municipis", "estacions", "contaminant", "estatICQA_")) {
            TestSupport.dispatcherWith(resource to TestSupport.missing)
            // Without the reset, the previous pass's dialog would meet the wait below at once.
            ShadowAlertDialog.reset()
            val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
            TestSupport.waitFor("the error dialog for $resource") { ShadowAlertDialog.getLatestAlertDialog() != null }
            assertEquals(splash.getString(R.string.serverErrorDialog),
                shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
        }
    }
}
