package syrotec.mobi.gencat.cat.syrotec.controllers.forecast

import syrotec.mobi.gencat.cat.syrotec.model.entities.Forecast

import android.util.Log
import android.view.View

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ForecastNextDaysJsonCallback(val fragment: ForecastNextDaysFragment):
    Callback<Forecast> {
    override fun onResponse(call: Call<Forecast>, response: Response<Forecast>) {

        // The callback can outlive the view. Skipping the update when the binding is null avoids
        // touching views that were released in onDestroyView.
        if (fragment._binding!=null) {
            // The language tag must match a description's lang exactly, so "es-ES" does not match
            // "es". Spanish is the fallback language.
            fragment.binding.nextDaysText.text = fragment.getTextTranslated(response.body()!!.descripcio, fragment.resources.configuration.locale.toLanguageTag(), "es")
            fragment.binding.fragmentForecastDate.text = fragment.formatServerDate(response.body()!!.dataCreacio)
            fragment.binding.fragmentForecastDate.visibility = View.VISIBLE
            fragment.setLoadingScreen(false)
        }
    }

    override fun onFailure(call: Call<Forecast>, t: Throwable?) {
        Log.e("ForeCastToday", t?.message.toString())
    }
}
