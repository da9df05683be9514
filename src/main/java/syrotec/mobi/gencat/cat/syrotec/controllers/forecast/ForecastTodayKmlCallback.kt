package syrotec.mobi.gencat.cat.syrotec.controllers.forecast

import android.util.Log

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class ForecastTodayKmlCallback (val fragment: ForecastTodayFragment) :
        Callback<String> {
    override fun onResponse(call: Call<String>, response: Response<String>) {

        // An error status has no body and is handled as a failure. Each response adds another
        // layer through setupMap.
        fragment.kml = response.body() ?: return onFailure(call, HttpException(response))
        fragment.setupMap()
    }

    override fun onFailure(call: Call<String>, t: Throwable?) {
        Log.e("ForeCastToday", t?.message.toString())
    }
}
