/*
 * Places the three home-screen widget providers through Robolectric's AppWidgetManager shadow and
 * checks what their views show once the ICQA state from the stub server has arrived. The first
 * test sets a last known GPS location between placements to change the station the widgets pick.
 * The second serves a 404 for the ICQA state and checks that each widget's name stays empty.
 */
package syrotec.mobi.gencat.cat.syrotec

import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.RemoteViews
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowAppWidgetManager
import org.robolectric.shadows.ShadowLog
import syrotec.mobi.gencat.cat.syrotec.controllers.SplashActivity
import syrotec.mobi.gencat.cat.syrotec.widget.WidgetProviderLargeRectangular
import syrotec.mobi.gencat.cat.syrotec.widget.WidgetProviderLargeSquare
import syrotec.mobi.gencat.cat.syrotec.widget.WidgetProviderSmall

/** The home screen: an update sent for a provider reaches each of its widgets. */
@Implements(AppWidgetManager::class)
class ShadowHomeScreen : ShadowAppWidgetManager() {
    /**
     * Turns an update addressed to a provider's component into the id-array overload, applied to
     * each widget id the shadow holds for that provider.
     */
    @Implementation
    fun updateAppWidget(provider: ComponentName, views: RemoteViews) = updateAppWidget(getAppWidgetIds(provider), views)
}

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [ShadowHomeScreen::class])
class WidgetsTest {
    private val context: Context = RuntimeEnvironment.getApplication()
    private val widgets = shadowOf(AppWidgetManager.getInstance(context))

    @Before
    fun setUp() = TestSupport.setUp()

    private fun place(provider: Class<out AppWidgetProvider>, layout: Int, nameId: Int): View {
        val widget = widgets.createWidget(provider, layout)
        // The widget is filled asynchronously, so place polls until the name field has text.
        TestSupport.waitFor("the ICQA state on the widget") {
            widgets.getViewFor(widget).findViewById<TextView>(nameId).text.isNotEmpty()
        }
        return widgets.getViewFor(widget)
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
    /**
     * The cast fails the test if the background is not a plain colour drawable.
     */
    private fun View.colour(id: Int) = (findViewById<View>(id).background as ColorDrawable).color

    @Test
    fun eachWidgetShowsTheStationNearestToTheLastLocationElseTheFirst() {
        val small = place(WidgetProviderSmall::class.java, R.layout.widget_small, R.id.widget_small_station_name)
        // No last known location is set yet, so the widget falls back to the first station.
        assertEquals("Barcelona (Eixample)", small.text(R.id.widget_small_station_name))
        assertEquals(context.getColor(R.color.colorAirGoodBackground), small.colour(R.id.widget_small_background))
        small.performClick()
        // A click on the widget opens SplashActivity.
        assertEquals(SplashActivity::class.java.name, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className)

        // Near Badalona, so both large widgets placed after it pick the Badalona station.
        val nearBadalona = Location(LocationManager.GPS_PROVIDER).apply { latitude = 41.45; longitude = 2.24 }
        shadowOf(context.getSystemService(LocationManager::class.java)).setLastKnownLocation(LocationManager.GPS_PROVIDER, nearBadalona)
        val square = place(WidgetProviderLargeSquare::class.java, R.layout.widget_large_square, R.id.widget_large_square_muni_name)
        assertEquals("Badalona", square.text(R.id.widget_large_square_muni_name))
        assertEquals(context.getColor(R.color.colorAirBadBackground), square.colour(R.id.widget_large_square_background))
        assertEquals(context.getString(R.string.station_icqa_bad), square.text(R.id.widget_large_square_message))
        // O3, NO2 and PM10 as the stub data gives them for that station.
        assertEquals(listOf("40", "88", "58"), listOf(R.id.widget_large_square_O3, R.id.widget_large_square_NO2,
            R.id.widget_large_square_PM10).map { square.text(it) })

        val rectangular = place(WidgetProviderLargeRectangular::class.java, R.layout.widget_large_rectangular,
            R.id.widget_large_rectangular_muni_name)
        assertEquals("Badalona", rectangular.text(R.id.widget_large_rectangular_muni_name))
        assertEquals(context.getColor(R.color.colorAirBadBackground), rectangular.colour(R.id.widget_large_rectangular_background))
        assertEquals("58", rectangular.text(R.id.widget_large_rectangular_PM10))
    }

    @Test
    fun anErrorStatusLeavesEachWidgetAsItWas() {
        // Only the ICQA state answers 404; the other resources come from the stub server as usual.
        TestSupport.dispatcherWith("estatICQA_" to TestSupport.missing)
        val placed = listOf(WidgetProviderSmall::class.java to R.layout.widget_small,
            WidgetProviderLargeSquare::class.java to R.layout.widget_large_square,
            WidgetProviderLargeRectangular::class.java to R.layout.widget_large_rectangular).map { (provider, layout) ->
            widgets.createWidget(provider, layout)
        }
        // The names stay empty either way, so the three entries under the MuniE log tag are what
        // show that each provider has tried and failed.
        TestSupport.waitFor("the three failed updates") { ShadowLog.getLogsForTag("MuniE").size == 3 }
        // zip pairs each name field id with the widget created at the same position.
        assertEquals(listOf("", "", ""), listOf(R.id.widget_small_station_name, R.id.widget_large_square_muni_name,
            R.id.widget_large_rectangular_muni_name).zip(placed) { id, widget -> widgets.getViewFor(widget).text(id) })
    }
}
