package syrotec.mobi.gencat.cat.syrotec.controllers.forecast

import android.util.Log

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class ForecastNextDaysKmlCallback(val fragment: ForecastNextDaysFragment) :
        Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {

        // An error status has no body and is handled as a failure.
        val kml = response.body() ?: return onFailure(call, HttpException(response))
        // This logs the whole KML body at error level.
        Log.e("item", kml)
        fragment.kml = kml
        // setupMap runs again on every KML response, so each time another layer is added over the
        // ones already drawn.
        fragment.setupMap()
    }

    override fun onFailure(call: Call<String>, t: Throwable?) {
        Log.e("ForeCastToday", t?.message.toString())
    }
}
