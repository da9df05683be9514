package syrotec.mobi.gencat.cat.syrotec.model.rest

import syrotec.mobi.gencat.cat.syrotec.model.entities.ContaminantQueryResponse
import syrotec.mobi.gencat.cat.syrotec.model.entities.Forecast
import syrotec.mobi.gencat.cat.syrotec.model.entities.ICQAStateDTO
import syrotec.mobi.gencat.cat.syrotec.model.entities.Municipality
import syrotec.mobi.gencat.cat.syrotec.model.entities.Station
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Url

interface QAireAPI {
    /**
     * @return a list of entities that represent Catalan municipalities
     */
    @Headers("Cache-control: no-cache")
    @GET
    fun getMunicipalities(@Url url: String): Call<MutableList<Municipality>>

    /**
     * @return a list of entities that represent QAire Air Stations
     */
    @Headers("Cache-control: no-cache")
    @GET
    fun getStations(@Url url: String): Call<MutableList<Station>>

    /**
     * @param url The query url
     *
     *
     * @return contaminant's measurement result.
     */
    @Headers("Cache-control: no-cache")
    @GET
    fun getContaminants(@Url url: String): Call<ContaminantQueryResponse>

    @Headers("Cache-control: no-cache")
    @GET
    fun getForecastJson(@Url url: String): Call<Forecast>

    /**
     * Returns the raw KML text, so the client must register a scalars converter rather than Gson
     * for this call.
     */
    @Headers("Cache-control: no-cache")
    @GET
    fun getForecastKml(@Url url: String): Call<String>

    @Headers("Cache-control: no-cache")
    @GET
    fun getICQAState(@Url url: String): Call<ICQAStateDTO>

}
