package syrotec.mobi.gencat.cat.syrotec

import android.os.Looper
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.sun.net.httpserver.HttpServer
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import syrotec.mobi.gencat.cat.syrotec.controllers.SplashActivity
import syrotec.mobi.gencat.cat.syrotec.stubserver.StubServer
import syrotec.mobi.gencat.cat.syrotec.utils.ContaminantUtils
import syrotec.mobi.gencat.cat.syrotec.utils.FavoriteUtils
import java.io.File
import java.net.InetSocketAddress
import java.net.URL

/** Points the app at the stub open-data server on stubs/data and runs the main looper until a condition holds. */
object TestSupport {
    private var serverUrl: String? = null

    /**
     * Starts the stub server once and forgets the favourites and pollutants that an earlier test left
     * in memory.
     * Retrofit hands its callbacks to the main thread only on a Dalvik VM, as on a device.
     */
    fun setUp(dataFolder: File = File("stubs/data")) {
        System.setProperty("java.vm.name", "Dalvik")
        if (serverUrl == null) serverUrl = StubServer(dataFolder).start()
        System.setProperty("mediambient.url", serverUrl!!)
        FavoriteUtils.initializeUserFavorites(mutableListOf())
        FavoriteUtils.setCurrentPosition(null)
        (ContaminantUtils.getAll() as MutableList).clear()
        // FileProvider keeps the roots of the first test's files folder; each test has its own.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as HashMap<*, *>).clear()
    }

    /** Loads the stub data as the app does: the splash downloads and stores it, pollutants included. */
    fun loadData(): SplashActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        waitFor("the splash to finish") { splash.isFinishing }
        waitFor("the contaminants") { ContaminantUtils.getAll().isNotEmpty() }
        return splash
    }

    /** An address on the stub server that answers 404, as the service does for a file it lacks. */
    val missing get() = serverUrl + "files/missing"

    /** An address where nothing listens, so a request there fails. */
    const val closed = "http://127.0.0.1:1/"

    /**
     * Starts a dispatcher that answers each named resource with the address given for it and every
     * other name as the stub server does, points the app at it and returns the address it replaced.
     */
    fun dispatcherWith(vararg answers: Pair<String, String>): String {
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/") { exchange ->
            val name = exchange.requestURI.query.substringAfter("filename=")
            val answer = answers.toMap()[name]?.plus("\n") ?: URL(serverUrl + "ca/dualityDispatcher.jsp?filename=" + name).readText()
            exchange.sendResponseHeaders(200, 0)
            exchange.responseBody.use { it.write(answer.toByteArray()) }
        }
        server.start()
        val replaced = System.getProperty("mediambient.url")
        System.setProperty("mediambient.url", "http://127.0.0.1:${server.address.port}/")
        return replaced
    }

    /**
     * Plays a pull to refresh. Robolectric does not end the spinner's view animation, which is what
     * calls the listener after a pull, so the listener the screen set is called directly.
     */
    fun pull(layout: SwipeRefreshLayout) {
        layout.isRefreshing = true
        (SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
            .get(layout) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
    }

    /** The screen of the bottom navigation's tab that MainActivity shows. */
    fun shownTab(activity: MainActivity): Fragment =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment_activity_main)!!
            .childFragmentManager.primaryNavigationFragment!!

    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
