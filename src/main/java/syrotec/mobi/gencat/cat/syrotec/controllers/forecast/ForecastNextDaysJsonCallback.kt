/*
 * Receives the parsed next-days Forecast and fills the fragment's text and date views, then hides
 * the spinner. A missing body or a failed call ends in the fragment's connection error view.
 */
package syrotec.mobi.gencat.cat.syrotec.controllers.forecast

import syrotec.mobi.gencat.cat.syrotec.model.entities.Forecast

import android.util.Log
import android.view.View

import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

class ForecastNextDaysJsonCallback(val fragment: ForecastNextDaysFragment):
    Callback<Forecast> {
    override fun onResponse(call: Call<Forecast>, response: Response<Forecast>) {
        // An error status has no body and is handled as a failure.
        val forecast = response.body() ?: return onFailure(call, HttpException(response))

        // The view may already be destroyed when the response arrives; in that case the result is
        // dropped.
        if (fragment._binding!=null) {
            // The target is the BCP 47 tag of the resource configuration locale, and "es" is the
            // fallback language.
            fragment.binding.nextDaysText.text = fragment.getTextTranslated(forecast.descripcio, fragment.resources.configuration.locale.toLanguageTag(), "es")
            fragment.binding.fragmentForecastDate.text = fragment.formatServerDate(forecast.dataCreacio)
            fragment.binding.fragmentForecastDate.visibility = View.VISIBLE
            fragment.setLoadingScreen(false)
        }
    }

    override fun onFailure(call: Call<Forecast>, t: Throwable?) {
        Log.e("ForeCastToday", t?.message.toString())
        // showConnectionError checks _binding itself, so this call is allowed after onDestroyView.
        fragment.showConnectionError()
    }
}
