/*
 * Exercises the onboarding screens under Robolectric: the data-use notice that opens
 * PresentationActivity, the municipality picker and the three-page pager, and the shorter flow
 * opened from the settings. Each test builds its activity, then drives views by typing, clicking
 * or calling permission callbacks. After each action it runs the paused main looper, so posted
 * work has finished before the assertions. Results are read back from the stored favourites, from
 * the tags and attributes on the shared UAirship channel, and from the activity the screen started
 * last.
 */
package syrotec.mobi.gencat.cat.syrotec

import android.Manifest
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.viewpager.widget.ViewPager
import com.urbanairship.UAirship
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
import org.robolectric.shadows.ShadowAlertDialog
import org.robolectric.util.ReflectionHelpers
import java.time.Duration
import syrotec.mobi.gencat.cat.syrotec.controllers.DataManagingAdvice
import syrotec.mobi.gencat.cat.syrotec.controllers.presentation.PresentationActivity
import syrotec.mobi.gencat.cat.syrotec.controllers.presentation.fragments.PresentationForecastInfoFragment
import syrotec.mobi.gencat.cat.syrotec.controllers.settings.DataManagingFragment
import syrotec.mobi.gencat.cat.syrotec.model.DataStorageManager
import syrotec.mobi.gencat.cat.syrotec.utils.FavoriteUtils
import syrotec.mobi.gencat.cat.syrotec.utils.GeolocationUtils
import syrotec.mobi.gencat.cat.syrotec.utils.LanguageUtils

@RunWith(RobolectricTestRunner::class)
class OnboardingTest {

    @Before
    fun setUp() {
        TestSupport.setUp()
        // lastObtainedGeoLocation is static, so a location left by an earlier test could otherwise
        // pick the current position in these tests.
        GeolocationUtils.lastObtainedGeoLocation = null
    }

    /**
     * Runs every task already queued on the paused main looper; the screens post their reactions
     * to clicks, so each action below is followed by this call.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Loads municipalities and stations as a first start does; no favourite is stored. */
    /** Types into the picker and returns the suggestions shown; [pickFirst] taps the first one. */
    private fun type(picker: AutoCompleteTextView, typed: String, pickFirst: Boolean): List<Any?> {
        picker.setText(typed)
        // The popup opens only once filtering has finished, so after this wait the adapter count
        // below reflects the typed text.
        TestSupport.waitFor("the suggestions for $typed") { picker.isPopupShowing }
        // Suggestions are read from the adapter rather than from views, so rows not yet laid out
        // are included, in adapter order.
        val shown = (0 until picker.adapter.count).map { picker.adapter.getItem(it) }
        if (pickFirst) {
            // A frame passes, so the open suggestion list lays out its new rows.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            // Selecting row 0 and then completing acts as a tap on the first suggestion, and it is
            // this completion that stores the favourite.
            picker.listSelection = 0
            picker.performCompletion()
            idle()
        }
        return shown
    }

    @Test
    fun dataUseNoticeShowsItsTextAndOpensTheOnboarding() {
        val advice = Robolectric.buildActivity(DataManagingAdvice::class.java).setup().get()
        // The notice hides the action bar and shows its own toolbar, titled with the notice
        // string.
        assertFalse(advice.supportActionBar!!.isShowing)
        assertEquals(advice.getString(R.string.data_managing_advice), advice.findViewById<Toolbar>(R.id.legalAdviseT).title)
        val fragment = advice.supportFragmentManager.findFragmentById(R.id.dataManagingFL) as DataManagingFragment
        // The embedded data-management fragment hides its own toolbar here, while its link text
        // stays shown.
        assertEquals(View.GONE, fragment.requireView().findViewById<View>(R.id.toolbarDM).visibility)
        assertTrue(fragment.requireView().findViewById<TextView>(R.id.linkDataManaging).isShown)

        advice.findViewById<View>(R.id.activityLegalBt).performClick()
        assertEquals(PresentationActivity::class.java.name, shadowOf(advice).nextStartedActivity.component!!.className)
    }

    @Test
    fun onboardingStoresThePickedMunicipalityAndSubscribesToNotifications() {
        TestSupport.loadData()
        // The window gets focus here and visibility just below; the picker only opens its
        // suggestions when both are in place.
        val activity = Robolectric.buildActivity(PresentationActivity::class.java).setup().windowFocusChanged(true).get()
        // The window manager tells a shown window that it is visible (Robolectric does not); the
        // autocomplete opens its suggestions only in a visible window.
        ReflectionHelpers.callInstanceMethod<Unit>(activity.window.decorView.parent, "dispatchAppVisibility",
            ReflectionHelpers.ClassParameter.from(Boolean::class.javaPrimitiveType, true))
        // Drops any activities started during setup, so the final nextStartedActivity check sees
        // only the one launched at the end of the flow.
        shadowOf(activity).clearNextStartedActivities()
        val next = activity.findViewById<TextView>(R.id.activityPresentationNextBT)
        val pager = activity.findViewById<ViewPager>(R.id.activityPresentationVP)
        val picker = activity.findViewById<AutoCompleteTextView>(R.id.autoCompleteMunicipalityStation)
        // A lambda, so each call reads the tags as they are at that point in the flow.
        val tags = { UAirship.shared().channel.tags }
        // Next stays disabled until a suggestion has been picked.
        assertFalse(next.isEnabled)

        picker.requestFocus()
        // "ba" matches two municipalities; with pickFirst false nothing is chosen and Next stays
        // disabled.
        assertEquals(listOf("Barcelona", "Badalona"), type(picker, "ba", pickFirst = false))
        assertEquals(listOf("Tarragona"), type(picker, "tarr", pickFirst = true))
        assertTrue(next.isEnabled)
        // Tarragona (41.1189, 1.2445): Parc de la Ciutat is nearer than Bonavista; zone 4.
        val favourite = FavoriteUtils.getAllUserFavorites().single()
        assertEquals("Tarragona" to "43148003", favourite.municipality.nom to favourite.station.id)
        // The favourite is also written to the preferences under the favourites key, where its
        // station id appears in the stored string.
        assertTrue(DataStorageManager(activity).getStringItem(R.string.shared_preferences_key_favorites)!!.contains("43148003"))
        assertTrue("Z04" in tags())

        // Any text that no longer equals the picked name, even a single missing letter, clears the
        // choice and disables Next again.
        picker.setText("Tarragon")
        assertFalse(next.isEnabled)
        // Picking Girona adds its zone tag; the assertions do not check whether Z04 stays on the
        // channel.
        type(picker, "Giro", pickFirst = true)
        assertTrue(next.isEnabled)
        assertTrue("Z08" in tags())

        next.performClick(); idle()
        assertEquals(1, pager.currentItem)
        val infoPage = activity.supportFragmentManager.fragments.single { it is PresentationForecastInfoFragment }
        assertEquals(activity.getString(R.string.lay_onboarding_forecast),
            ((infoPage.requireView() as ViewGroup).getChildAt(0) as TextView).text.toString())
        // No dialog has been shown before the second page is reached.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        next.performClick(); idle()
        assertEquals(2, pager.currentItem)
        // Accepting the dialog turns on user notifications, sets the language attribute and adds
        // the general, pollutant and location tags.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick(); idle()
        assertTrue(UAirship.shared().pushManager.userNotificationsEnabled)
        assertEquals(LanguageUtils.getIdioma(DataStorageManager(activity)), UAirship.shared().channel.attributes["UA_LANGUAGE"])
        assertTrue(tags().containsAll(listOf("GE00", "C1", "C2", "C3", "location")))

        // Going back and forth shows the dialog again; "No" drops the general tag.
        activity.findViewById<View>(R.id.activityPresentationPrevBT).performClick(); idle()
        next.performClick(); idle()
        // Declining removes GE00; the last Next click then leaves the onboarding.
        ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick(); idle()
        assertFalse("GE00" in tags())

        next.performClick(); idle()
        // The last page's Next starts MainActivity and finishes the onboarding.
        assertEquals(MainActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun fromSettingsNoPickerNoDialogAndTheLocationGrantSetsTheCurrentPosition() {
        TestSupport.loadData()
        val intent = Intent(RuntimeEnvironment.getApplication(), PresentationActivity::class.java)
            .putExtra("comesFromSettings", true)
        // With comesFromSettings set, the picker is hidden and Next is enabled from the start.
        val activity = Robolectric.buildActivity(PresentationActivity::class.java, intent).setup().get()
        val next = activity.findViewById<TextView>(R.id.activityPresentationNextBT)
        assertEquals(View.GONE, activity.findViewById<View>(R.id.autoCompleteMunicipalityStation).visibility)
        assertTrue(next.isEnabled)

        // The permission asked on start is granted with a known location near Girona.
        assertEquals(Manifest.permission.ACCESS_FINE_LOCATION, shadowOf(activity).lastRequestedPermission.requestedPermissions.single())
        shadowOf(activity.application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val locationManager = activity.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(locationManager).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 41.98; longitude = 2.82 })
        // Robolectric does not answer the request by itself, so the grant, an enabled GPS provider
        // with a last known location, and then the callback are supplied by hand, in that order.
        activity.onRequestPermissionsResult(shadowOf(activity).lastRequestedPermission.requestCode,
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_GRANTED))
        // The location near Girona is resolved to Girona's station as the current position.
        assertEquals("17079005", FavoriteUtils.getCurrentPosition()!!.station.id)
        // Clearing here means the final null check covers only what the closing Next clicks start.
        shadowOf(activity).clearNextStartedActivities()

        next.performClick(); idle()
        next.performClick(); idle()
        // Reaching page 2 from the settings shows no notifications dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
        next.performClick(); idle()
        // The activity finishes without starting MainActivity, so the user is returned to the
        // screen that opened it.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(activity.isFinishing)
    }
}
