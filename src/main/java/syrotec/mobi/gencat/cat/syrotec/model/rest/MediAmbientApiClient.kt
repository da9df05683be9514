package syrotec.mobi.gencat.cat.syrotec.model.rest

import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Address of the open-data service; the system property "mediambient.url" points the app at
 * another server.
 */
val MEDIAMBIENT_URL: String
    get() = System.getProperty("mediambient.url", "https://mediambient.gencat.cat/")

/**
 * Retrofit MediAmbient API client
 */
class MediAmbientApiClient {
    /**
     * Read on every call, so changing it affects only calls built afterwards.
     */
    var BASE_URL: String = MEDIAMBIENT_URL

    /**
     * @return call wrapped response
     */
    fun getDynamicUrl(resource: String): Call<String> {
        // A new Retrofit instance is built on each call; the scalars converter lets the body come
        // back as a plain String.
        val retrofit: Retrofit = Retrofit
                .Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build()

        val api: MediAmbientAPI = retrofit.create(MediAmbientAPI::class.java)
        return api.getDynamicUrl(resource)
    }
}
