package syrotec.mobi.gencat.cat.syrotec.model.rest

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Query

/**
 * Declares the dispatcher endpoint; the leading slash in the path resolves against the host root
 * of the base URL.
 */
interface MediAmbientAPI {
    /**
     * @return Path file dinàmic que s'ha d'invocar segons el paràmetre filename
     */
    @Headers("Cache-control: no-cache")
    @GET("/ca/dualityDispatcher.jsp")
    fun getDynamicUrl(@Query("filename") filename: String): Call<String>
}
