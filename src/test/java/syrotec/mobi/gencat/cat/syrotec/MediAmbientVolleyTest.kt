/*
 * Tests MediAmbientVolley against the test dispatcher and against a server that is not running. A
 * callback object stores whichever of onSuccess or onError fires, and the test checks those fields
 * after each request. A supported resource must deliver the dispatcher's answer as the body. An
 * unsupported resource must report an error straight away. A base URL pointing at a stopped server
 * must end in onError.
 */
package syrotec.mobi.gencat.cat.syrotec

import com.android.volley.VolleyError
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import syrotec.mobi.gencat.cat.syrotec.model.rest.MediAmbientVolley
import syrotec.mobi.gencat.cat.syrotec.model.rest.VolleyResponseManager
import syrotec.mobi.gencat.cat.syrotec.stubserver.StubServer
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MediAmbientVolleyTest {
    private var body: String? = null
    private var error: VolleyError? = null
    /**
     * Only one of body or error is expected per request, so error is reset before the next
     * request.
     */
    private val callback = object : VolleyResponseManager {
        override fun onSuccess(res: String) { body = res }
        // The label refers to the test's field, because the parameter named error would otherwise
        // shadow it.
        override fun onError(error: VolleyError) { this@MediAmbientVolleyTest.error = error }
    }

    @Before
    fun setUp() = TestSupport.setUp()

    @Test
    fun theDispatcherAnswerReachesOnSuccessAndAFailingServerOnError() {
        MediAmbientVolley.getResourceWithUrlUpdatedAsync(RuntimeEnvironment.getApplication(), callback, "municipis")
        TestSupport.waitFor("the dispatcher's answer") { body != null }
        // The body must equal the configured base URL followed by a file path and a newline, so
        // the dispatcher's reply arrives unchanged.
        assertEquals(System.getProperty("mediambient.url") + "files/municipis_20261218.json\n", body)
        // No request is made for any other resource, and the caller hears so.
        MediAmbientVolley.getResourceWithUrlUpdatedAsync(RuntimeEnvironment.getApplication(), callback, "estacions")
        // There is no wait before this check, so the error for an unsupported resource must arrive
        // during the call itself.
        assertNotNull(error)
        error = null

        // Starting and then stopping the server gives a base URL that nothing answers, so the
        // request fails with a connection error.
        val downServer = StubServer(File("stubs/data"))
        System.setProperty("mediambient.url", downServer.start())
        downServer.stop()
        MediAmbientVolley.getResourceWithUrlUpdatedAsync(RuntimeEnvironment.getApplication(), callback, "municipis")
        TestSupport.waitFor("the error") { error != null }
        assertNotNull(error)
    }
}
