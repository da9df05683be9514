package syrotec.mobi.gencat.cat.syrotec

import android.os.Looper
import org.robolectric.Shadows.shadowOf
import syrotec.mobi.gencat.cat.syrotec.stubserver.StubServer
import syrotec.mobi.gencat.cat.syrotec.utils.FavoriteUtils
import java.io.File

/** Points the app at the stub open-data server on stubs/data and runs the main looper until a condition holds. */
object TestSupport {
    private val serverUrl: String by lazy {
        StubServer(File("stubs/data")).start().also { System.setProperty("mediambient.url", it) }
    }

    /** Starts the stub server once and forgets the favourites that an earlier test left in memory. */
    fun setUp() {
        serverUrl
        FavoriteUtils.initializeUserFavorites(mutableListOf())
        FavoriteUtils.setCurrentPosition(null)
    }

    fun waitFor(what: String, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out waiting for $what" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }
}
