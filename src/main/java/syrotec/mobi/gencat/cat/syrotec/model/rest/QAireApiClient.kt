/*
 * Builds Retrofit calls for the QAire endpoints: municipalities, stations, contaminant
 * measurements, JSON and KML forecasts, and ICQA state. Each method assembles a fresh Retrofit
 * against BASE_URL, picks a converter and returns an unexecuted Call, so the caller chooses
 * execute or enqueue. Every endpoint takes its address through @Url, so an absolute url overrides
 * BASE_URL while a relative one is resolved against it. Only the KML forecast uses the scalars
 * converter and yields the body as a String; all others parse JSON with Gson.
 */
package syrotec.mobi.gencat.cat.syrotec.model.rest

import syrotec.mobi.gencat.cat.syrotec.model.entities.ContaminantQueryResponse
import syrotec.mobi.gencat.cat.syrotec.model.entities.Forecast
import syrotec.mobi.gencat.cat.syrotec.model.entities.ICQAStateDTO
import syrotec.mobi.gencat.cat.syrotec.model.entities.Municipality
import syrotec.mobi.gencat.cat.syrotec.model.entities.Station
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Retrofit QAire API client
 */
class QAireApiClient {
    /**
     * Read each time a call is built, so changing it affects only later calls; its path must end
     * with "/" or Retrofit rejects it.
     */
    var BASE_URL: String = MEDIAMBIENT_URL


    /**
     * @return the call wrapped response
     */
    fun getMunicipis(url: String): Call<MutableList<Municipality>> {
        // Parsing uses default Gson settings.
        val retrofit: Retrofit = Retrofit
                .Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()


        val api: QAireAPI = retrofit.create(QAireAPI::class.java)
        // A relative url such as "data/list" is appended to BASE_URL's path, while "/data/list"
        // replaces that path entirely.
        return api.getMunicipalities(url)
    }

    /**
     * @return the call wrapped response
     */
    fun getStations(url: String): Call<MutableList<Station>> {
        // The same pattern applies here: a fresh Retrofit instance per call, with default Gson.
        val retrofit: Retrofit = Retrofit
                .Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()

        val api: QAireAPI = retrofit.create(QAireAPI::class.java)
        return api.getStations(url)
    }

    /**
     * @return the call wrapped response
     */
    fun getContaminants(url: String): Call<ContaminantQueryResponse> {
        val retrofit: Retrofit = Retrofit
                .Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()

        val api: QAireAPI = retrofit.create(QAireAPI::class.java)
        return api.getContaminants(url)
    }

    fun getForecastJson(url: String): Call<Forecast> {
        val retrofit: Retrofit = Retrofit
                .Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()

        val api: QAireAPI = retrofit.create(QAireAPI::class.java)
        return api.getForecastJson(url)
    }

    fun getForecastKml(url: String): Call<String> {
        // KML is XML, so the body stays raw text for the caller to parse.
        val retrofit: Retrofit = Retrofit
                .Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(ScalarsConverterFactory.create())
                .build()


        val api: QAireAPI = retrofit.create(QAireAPI::class.java)
        return api.getForecastKml(url)
    }


    /**
     * @return the call wrapped response
     */
    fun getICQAState(url: String): Call<ICQAStateDTO> {
        // The ICQA state is parsed with default Gson settings.
        val retrofit: Retrofit = Retrofit
                .Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()

        val api: QAireAPI = retrofit.create(QAireAPI::class.java)
        return api.getICQAState(url)
    }

}
