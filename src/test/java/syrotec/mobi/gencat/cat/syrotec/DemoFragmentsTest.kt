/*
 * Runs a Robolectric test that shows the station-detail and notifications fragments inside a bare
 * FragmentActivity. It reads the first station from a stub JSON file and checks that the detail
 * view prints that station as JSON. It then checks that the same text appears after the activity
 * is recreated, and that the notifications view is shown.
 */
package syrotec.mobi.gencat.cat.syrotec

import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import syrotec.mobi.gencat.cat.syrotec.controllers.NotificationsFragment
import syrotec.mobi.gencat.cat.syrotec.controllers.StationDetailFragment
import syrotec.mobi.gencat.cat.syrotec.model.entities.Station
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DemoFragmentsTest {

    /** Shows the fragment in an activity; recreated, the activity is rebuilt and the restored fragment returned. */
    private fun show(fragment: Fragment, recreated: Boolean = false): Fragment {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // commitNow runs the transaction immediately, so requireView works as soon as show
        // returns; android.R.id.content is the activity's content frame.
        controller.get().supportFragmentManager.beginTransaction().add(android.R.id.content, fragment, "shown").commitNow()
        if (recreated) controller.recreate()
        // After recreate, controller.get() is the new activity, and the tag finds the fragment
        // that its manager restored.
        return controller.get().supportFragmentManager.findFragmentByTag("shown")!!
    }

    @Test
    fun stationDetailShowsItsStationAsJsonAndNotificationsOpens() {
        val station = Gson().fromJson(File("stubs/data/estacions_20261218.json").readText(), Array<Station>::class.java)[0]
        val text = show(StationDetailFragment(station)).requireView().findViewById<TextView>(R.id.demoText).text.toString()
        // The shown text is parsed back into a Station, so it must be valid JSON with the same id.
        assertEquals(station.id, Gson().fromJson(text, Station::class.java).id)
        assertTrue(text.contains("\"nom\":\"${station.nom}\""))
        // Recreating the activity must not change the shown text.
        assertEquals(text, show(StationDetailFragment(station), recreated = true).requireView()
            .findViewById<TextView>(R.id.demoText).text.toString())

        assertTrue(show(NotificationsFragment()).requireView().isShown)
    }
}
