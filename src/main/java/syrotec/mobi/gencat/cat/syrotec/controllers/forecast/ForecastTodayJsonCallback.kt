/*
 * Receives today's parsed Forecast and writes its translated description and formatted creation
 * date into the fragment, then hides the spinner. A missing body or a failed call shows the
 * fragment's connection error view.
 */
package syrotec.mobi.gencat.cat.syrotec.controllers.forecast

import syrotec.mobi.gencat.cat.syrotec.model.entities.Forecast

import android.util.Log
import android.view.View

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class ForecastTodayJsonCallback(val fragment: ForecastTodayFragment) :
        Callback<Forecast> {
    override fun onResponse(call: Call<Forecast>, response: Response<Forecast>) {
        // An error status has no body and is handled as a failure.
        val forecast = response.body() ?: return onFailure(call, HttpException(response))

        // A response that arrives after onDestroyView finds _binding null and is dropped.
        if (fragment._binding!=null) {
            // The locale's full BCP 47 tag is the target language, and "es" is used when no entry
            // matches it.
            fragment.binding.todayText.text = fragment.getTextTranslated(
                    forecast.descripcio,
                    fragment.resources.configuration.locale.toLanguageTag(),
                    "es"
            )
            fragment.binding.fragmentForecastDate.text = fragment.formatServerDate(forecast.dataCreacio)
            fragment.binding.fragmentForecastDate.visibility = View.VISIBLE
            fragment.setLoadingScreen(false)
        }
    }

    override fun onFailure(call: Call<Forecast>, t: Throwable?) {
        Log.e("ForeCastToday", t?.message.toString())
        // showConnectionError checks _binding first, so this call is allowed when the view is
        // gone.
        fragment.showConnectionError()
    }
}
