package syrotec.mobi.gencat.cat.syrotec.model.rest

import syrotec.mobi.gencat.cat.syrotec.model.entities.ContaminantQueryResponse
import syrotec.mobi.gencat.cat.syrotec.model.entities.Forecast
import syrotec.mobi.gencat.cat.syrotec.model.entities.ICQAStateDTO
import syrotec.mobi.gencat.cat.syrotec.model.entities.Municipality
import syrotec.mobi.gencat.cat.syrotec.model.entities.Station
import com.google.gson.GsonBuilder
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

/**
 * Retrofit QAire API client
 */
class QAireApiClient {
    var BASE_URL: String = MEDIAMBIENT_URL


    /**
     * @return the call wrapped response
     */
    fun getMunicipis(url: String): Call<MutableList<Municipality>> {
        val gson = GsonBuilder()
                .setLenient()
                .create()

        // The lenient Gson built above is never passed to the converter factory, so parsing uses
        // default Gson settings.
        val retrofit: Retrofit = Retrofit
                .Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()


        val api: QAireAPI = retrofit.create(QAireAPI::class.java)
        return api.getMunicipalities(url)
    }

    /**
     * @return the call wrapped response
     */
    fun getStations(url: String): Call<MutableList<Station>> {
        val gson = GsonBuilder()
                .setLenient()
                .create()

        // The same pattern applies here: a fresh Retrofit instance per call, and the lenient Gson
        // is unused.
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
        val gson = GsonBuilder()
                .setLenient()
                .create()

        val retrofit: Retrofit = Retrofit
                .Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()

        val api: QAireAPI = retrofit.create(QAireAPI::class.java)
        return api.getContaminants(url)
    }

    fun getForecastJson(url: String): Call<Forecast> {
        val gson = GsonBuilder()
                .setLenient()
                .create()

        val retrofit: Retrofit = Retrofit
                .Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()

        val api: QAireAPI = retrofit.create(QAireAPI::class.java)
        return api.getForecastJson(url)
    }

    fun getForecastKml(url: String): Call<String> {
        val gson = GsonBuilder()
                .setLenient()
                .create()

        // The scalars converter is required here because getForecastKml returns Call<String>.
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
        val gson = GsonBuilder()
                .setLenient()
                .create()

        // The ICQA state is parsed with default Gson rather than the lenient instance built above.
        val retrofit: Retrofit = Retrofit
                .Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build()

        val api: QAireAPI = retrofit.create(QAireAPI::class.java)
        return api.getICQAState(url)
    }

}
