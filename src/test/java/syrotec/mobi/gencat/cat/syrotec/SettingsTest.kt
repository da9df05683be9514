/*
 * Runs the settings tab of MainActivity from end to end, then checks SettingsWebView on its own.
 * The main test selects the settings item in the bottom navigation and finds each settings page in
 * the tab's configFrame. It drives the language spinner, the notification and location switches,
 * the permission row, the onboarding row, the info pages and the notification preferences. Each
 * step is checked against stored preferences, tags and attributes on the UAirship channel, and the
 * visibility of the bottom navigation. The helpers run the main looper after every click, so
 * fragment transactions have been committed before a page is read.
 */
package syrotec.mobi.gencat.cat.syrotec

import android.Manifest
import android.content.Intent
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.ImageButton
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.urbanairship.UAirship
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import syrotec.mobi.gencat.cat.syrotec.controllers.presentation.PresentationActivity
import syrotec.mobi.gencat.cat.syrotec.controllers.settings.AccPolicyFragment
import syrotec.mobi.gencat.cat.syrotec.controllers.settings.DataManagingFragment
import syrotec.mobi.gencat.cat.syrotec.controllers.settings.LegalNoticeFragment
import syrotec.mobi.gencat.cat.syrotec.controllers.settings.LicencesFragment
import syrotec.mobi.gencat.cat.syrotec.controllers.settings.NotificationsListAdapter
import syrotec.mobi.gencat.cat.syrotec.controllers.settings.NotificationsListFragment
import syrotec.mobi.gencat.cat.syrotec.controllers.settings.SettingsFragment
import syrotec.mobi.gencat.cat.syrotec.controllers.settings.SettingsWebView
import syrotec.mobi.gencat.cat.syrotec.model.DataStorageManager
import syrotec.mobi.gencat.cat.syrotec.model.entities.MunicipalityStation
import syrotec.mobi.gencat.cat.syrotec.utils.FavoriteUtils
import syrotec.mobi.gencat.cat.syrotec.utils.GeolocationUtils
import syrotec.mobi.gencat.cat.syrotec.utils.LanguageUtils
import syrotec.mobi.gencat.cat.syrotec.utils.MunicipalityUtils
import syrotec.mobi.gencat.cat.syrotec.utils.StationUtils

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    @Before
    fun setUp() = TestSupport.setUp()

    @After
    fun tearDown() {
        // The test sets this static location directly, so it is cleared to keep it out of later
        // tests.
        GeolocationUtils.lastObtainedGeoLocation = null
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The fragment the settings tab shows in its configFrame. */
    private fun shown(activity: MainActivity): Fragment {
        // Runs the main looper first so a pending fragment transaction is committed before
        // configFrame is read; the non-null assertion fails if the frame is empty.
        idle()
        return TestSupport.shownTab(activity).childFragmentManager.findFragmentById(R.id.configFrame)!!
    }

    private fun click(activity: MainActivity, id: Int) {
        activity.findViewById<View>(id).performClick()
        idle()
    }

    private fun backArrow(toolbar: Toolbar) =
        (0 until toolbar.childCount).map { toolbar.getChildAt(it) }.first { it is ImageButton }.performClick()

    /** Each of the nine sections shows its library's name and that library's licence. */
    private fun licencesShowTheirSections(page: View) {
        // Nine sections, each a container whose first child is the library name and second child
        // its licence text.
        val sections = listOf(R.id.bumpTechLL to "Glide", R.id.cardstackLL to "CardStackView", R.id.circleLL to "CircleIndicator",
            R.id.daggerLL to "Dagger", R.id.datepickerLL to "Datepicker", R.id.mapsLL to "Google Maps Android API",
            R.id.okhttpLL to "OkHttp", R.id.retrofitLL to "Retrofit", R.id.rxjavaLL to "RxJava")
        for ((id, name) in sections) {
            val section = page.findViewById<ViewGroup>(id)
            assertEquals(name, (section.getChildAt(0) as TextView).text.toString())
            assertTrue("License" in (section.getChildAt(1) as TextView).text.toString())
        }
    }

    @Test
    fun settingsTabAppliesLanguageNotificationsLocationAndOpensItsPages() {
        val splash = TestSupport.loadData()
        val storage = DataStorageManager(splash)
        // The favourite is needed for MainActivity to open on its cards; which pair it uses does
        // not matter to the checks.
        FavoriteUtils.addUserFavorite(MunicipalityStation(MunicipalityUtils.getAll()[2], StationUtils.getAll()[3]), storage)
        // Spanish is stored before launch, so the spinner starts at position 1.
        storage.saveItem("idioma", LanguageUtils.ES)
        // visible attaches the window, which the spinner and the recreation below need.
        val controller: ActivityController<MainActivity> = Robolectric.buildActivity(MainActivity::class.java).setup().visible()
        controller.get().findViewById<BottomNavigationView>(R.id.nav_view).selectedItemId = R.id.navigation_settings
        assertTrue(shown(controller.get()) is SettingsFragment)

        // Language: the stored one is selected; choosing Catalan recreates the screen in Catalan.
        val spinner = controller.get().findViewById<Spinner>(R.id.spinnerList)
        assertEquals(1, spinner.selectedItemPosition)
        // Choosing Catalan recreates the activity, so controller.get() is read again; references
        // from before would point to the destroyed instance.
        spinner.setSelection(0)
        idle()
        val activity = controller.get()
        assertTrue(shown(activity) is SettingsFragment)
        assertEquals("Català", activity.findViewById<Spinner>(R.id.spinnerList).selectedItem)
        assertEquals("Configuració", activity.findViewById<Toolbar>(R.id.settingsToolbar).title)
        assertEquals(LanguageUtils.CA, LanguageUtils.getIdioma(storage))
        // The language change is also sent to the channel as the UA_LANGUAGE attribute.
        assertEquals(LanguageUtils.CA, UAirship.shared().channel.attributes["UA_LANGUAGE"])

        // Version and channel id.
        assertEquals("1.0", activity.findViewById<TextView>(R.id.versionText).text.toString())
        // The identifier row shows the channel id of the UAirship instance.
        assertEquals(UAirship.shared().channel.id, activity.findViewById<TextView>(R.id.identificatorText).text.toString())

        // Notifications switch.
        val preferencesRow = activity.findViewById<View>(R.id.configureNotificationsLayout)
        // Each tap flips the switch: turning it on adds GE00, enables user notifications and shows
        // the preferences row, and turning it off reverses all three.
        click(activity, R.id.notificationsCheckLayout)
        assertTrue("GE00" in UAirship.shared().channel.tags)
        assertTrue(UAirship.shared().pushManager.isUserNotificationsEnabled)
        assertEquals(View.VISIBLE, preferencesRow.visibility)
        click(activity, R.id.notificationsCheckLayout)
        assertFalse("GE00" in UAirship.shared().channel.tags)
        assertFalse(UAirship.shared().pushManager.isUserNotificationsEnabled)
        assertEquals(View.GONE, preferencesRow.visibility)

        // Around-me switch, with a location near Girona.
        GeolocationUtils.lastObtainedGeoLocation = Location(LocationManager.GPS_PROVIDER).apply { latitude = 41.98; longitude = 2.82 }
        click(activity, R.id.locationCheckLayout)
        assertTrue("location" in UAirship.shared().channel.tags)
        // With the switch on, the location near Girona sets Girona's station as the current
        // position; turning it off clears it.
        assertEquals("17079005", FavoriteUtils.getCurrentPosition()!!.station.id)
        click(activity, R.id.locationCheckLayout)
        assertFalse("location" in UAirship.shared().channel.tags)
        assertNull(FavoriteUtils.getCurrentPosition())

        // Location permission row.
        click(activity, R.id.locationConfigLayout)
        val request = shadowOf(activity).lastRequestedPermission
        // Without the permission, the row requests fine location with request code 150; once the
        // permission is granted, the same row only shows the permission_ok toast.
        assertEquals(150, request.requestCode)
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, request.requestedPermissions.single())
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        click(activity, R.id.locationConfigLayout)
        assertEquals(activity.getString(R.string.permission_ok), ShadowToast.getTextOfLatestToast())

        // Onboarding again.
        click(activity, R.id.presentationLayout)
        val presentation = shadowOf(activity).nextStartedActivity
        assertEquals(PresentationActivity::class.java.name, presentation.component!!.className)
        // Onboarding opened from settings carries comesFromSettings set to true.
        assertTrue(presentation.getBooleanExtra("comesFromSettings", false))

        // Each page hides the bottom navigation; its back arrow returns to the settings and shows it.
        val navView = activity.findViewById<BottomNavigationView>(R.id.nav_view)
        // Each Triple holds the row to tap, the fragment class it must show, and that page's
        // toolbar id.
        for ((row, page, toolbar) in listOf(Triple(R.id.legalLayout, LegalNoticeFragment::class.java, R.id.toolbarLN),
                Triple(R.id.personalDataLayout, DataManagingFragment::class.java, R.id.toolbarDM),
                Triple(R.id.accessibilityLayout, AccPolicyFragment::class.java, R.id.toolbarAP),
                Triple(R.id.licenseLayout, LicencesFragment::class.java, R.id.toolbarPods))) {
            click(activity, row)
            val fragment = shown(activity)
            assertEquals(page, fragment.javaClass)
            assertEquals(View.GONE, navView.visibility)
            if (fragment is LicencesFragment) licencesShowTheirSections(fragment.requireView())
            backArrow(fragment.requireView().findViewById(toolbar))
            assertTrue(shown(activity) is SettingsFragment)
            assertEquals(View.VISIBLE, navView.visibility)
        }

        // Preferences: one row per pollutant and per zone, each kept in storage and as a channel tag.
        click(activity, R.id.notificationsCheckLayout)
        click(activity, R.id.configureNotificationsLayout)
        var list = shown(activity) as NotificationsListFragment
        var pollutants = list.requireView().findViewById<RecyclerView>(R.id.contaminantsRV)
        var zones = list.requireView().findViewById<RecyclerView>(R.id.zoneRV)
        // childCount counts laid-out rows: three pollutants and fourteen zones, with the Barcelona
        // area first.
        assertEquals(3, pollutants.childCount)
        assertEquals(14, zones.childCount)
        assertEquals(activity.getString(R.string.areaDeBarcelona),
            zones.getChildAt(0).findViewById<TextView>(R.id.itemNotificationsTitle).text.toString())
        pollutants.getChildAt(0).performClick()
        zones.getChildAt(0).performClick()
        // A tapped row stores its choice under the server code and adds the same code as a channel
        // tag.
        assertTrue(UAirship.shared().channel.tags.containsAll(listOf("C1", "Z01")))
        assertTrue(storage.getBooleanItem("C1", false) && storage.getBooleanItem("Z01", false))
        backArrow(list.requireView().findViewById(R.id.toolbar))
        assertTrue(shown(activity) is SettingsFragment)
        assertEquals(View.VISIBLE, navView.visibility)

        click(activity, R.id.configureNotificationsLayout)
        list = shown(activity) as NotificationsListFragment
        pollutants = list.requireView().findViewById(R.id.contaminantsRV)
        zones = list.requireView().findViewById(R.id.zoneRV)
        // Reopening the list shows the stored choices as checked.
        assertTrue(pollutants.getChildAt(0).findViewById<CheckBox>(R.id.itemNotificationsCB).isChecked)
        assertTrue(zones.getChildAt(0).findViewById<CheckBox>(R.id.itemNotificationsCB).isChecked)
        pollutants.getChildAt(0).performClick()
        assertFalse("C1" in UAirship.shared().channel.tags)
        assertFalse(storage.getBooleanItem("C1", false))
        // A row reused for another zone shows that zone's stored choice and changes no choice.
        val adapter = zones.adapter as NotificationsListAdapter
        val row = adapter.onCreateViewHolder(zones, 0)
        val (first, second) = adapter.list.take(2).map { it.serverCode }
        adapter.onBindViewHolder(row, 1)
        adapter.onBindViewHolder(row, 0)
        assertTrue(row.view.findViewById<CheckBox>(R.id.itemNotificationsCB).isChecked)
        adapter.onBindViewHolder(row, 1)
        assertFalse(row.view.findViewById<CheckBox>(R.id.itemNotificationsCB).isChecked)
        assertEquals(listOf(true, false), listOf(first, second).map { storage.getBooleanItem(it, false) })
        assertFalse(second in UAirship.shared().channel.tags)
        // Closing the preferences leaves the location tag and its stored flag set.
        click(activity, R.id.closeNotificationsLayout)
        assertTrue("location" in UAirship.shared().channel.tags)
        assertTrue(storage.getBooleanItem("location", false))
    }

    @Test
    fun settingsWebViewShowsTheTitleAndLoadsThePath() {
        val intent = Intent(RuntimeEnvironment.getApplication(), SettingsWebView::class.java)
            .putExtra("path", "file:///android_asset/www/licenses.html").putExtra("toolbarTitle", "Llicències")
        val activity = Robolectric.buildActivity(SettingsWebView::class.java, intent).setup().get()
        assertEquals("Llicències", activity.findViewById<Toolbar>(R.id.toolbar).title)
        assertEquals("file:///android_asset/www/licenses.html", shadowOf(activity.findViewById<WebView>(R.id.webview)).lastLoadedUrl)
    }
}
