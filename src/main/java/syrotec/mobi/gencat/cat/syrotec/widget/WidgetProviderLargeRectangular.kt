/*
 * Refreshes every placed large rectangular widget with the air quality of a nearby monitoring
 * station. onUpdate builds the views for each widget, makes a tap open SplashActivity, and starts
 * a two-step asynchronous fetch: first a URL as text, then the ICQA state from that URL. When the
 * second call returns a body, onSuccessMan chooses a station by the device's best last known
 * location, or the first station if there is none. It then sets the town name, scenery image,
 * background colour and three pollutant values, and pushes the views to all widgets of this
 * provider.
 */
package syrotec.mobi.gencat.cat.syrotec.widget

import syrotec.mobi.gencat.cat.syrotec.R
import syrotec.mobi.gencat.cat.syrotec.controllers.SplashActivity
import syrotec.mobi.gencat.cat.syrotec.model.entities.Contaminant
import syrotec.mobi.gencat.cat.syrotec.model.entities.Feature
import syrotec.mobi.gencat.cat.syrotec.model.entities.ICQAStateDTO
import syrotec.mobi.gencat.cat.syrotec.model.rest.MediAmbientApiClient
import syrotec.mobi.gencat.cat.syrotec.model.rest.QAireApiClient

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.appwidget.AppWidgetProvider
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.util.Log
import android.widget.RemoteViews

import java.util.Random

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class WidgetProviderLargeRectangular: AppWidgetProvider() {

    /**
     * Set by locationListener whenever a single update requested in getLocation delivers a fix.
     */
    var lastObtainedGeoLocation : Location? = null


    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        val thisWidget = ComponentName(context, WidgetProviderLargeRectangular::class.java)
        // Ids are queried again instead of using appWidgetIds, so every instance of this provider
        // is refreshed, not only the ones passed in.
        val allWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget)

        for (widgetId in allWidgetIds) {
            val random = Random().nextInt(100)
            val remoteViews = RemoteViews(context.packageName, R.layout.widget_large_rectangular)
            Log.w("WidgetExample Kotlin", random.toString())
            // The fetch is asynchronous and returns at once, so the update below only carries the
            // click intent. The data arrives later through onSuccessMan, which updates by
            // ComponentName and so covers every instance; N widgets therefore start N fetches.
            this.getEstatICQAInfo(context, remoteViews, thisWidget, appWidgetManager)
            // Register an onClickListener
            val intent = Intent(context, SplashActivity::class.java)

            val pendingIntent = PendingIntent.getActivity(context, 0, intent, 0)
            remoteViews.setOnClickPendingIntent(R.id.widget_large_rectangular_background, pendingIntent)
            appWidgetManager.updateAppWidget(widgetId, remoteViews)
        }
    }


    /**
     * Fetches the ICQA state URL, then the station list, and updates the widget with it.
     * */
    private fun getEstatICQAInfo(context: Context, remoteViews: RemoteViews, thisWidget: ComponentName, appWidgetManager: AppWidgetManager): Feature? {
        MediAmbientApiClient().getDynamicUrl("estatICQA_").enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>?, response: Response<String>?) {
                // An error status has no body and is handled as a failure; newlines are stripped
                // because the returned URL text may end with one.
                val urlContent = (response?.body() ?: return onFailure(call, null)).replace("\n", "")



                QAireApiClient().getICQAState(urlContent)
                    .enqueue(
                        object : Callback<ICQAStateDTO> {
                            override fun onResponse(call: Call<ICQAStateDTO>?, response: Response<ICQAStateDTO>?) {
                                // An error status has no body and is handled as a failure, which
                                // leaves the widget unchanged.
                                val airQualityStateDTO = response?.body() ?: return onFailure(call, null)

                                onSuccessMan(context,airQualityStateDTO.features,remoteViews, thisWidget, appWidgetManager)
                                return
                            }

                            override fun onFailure(call: Call<ICQAStateDTO>?, t: Throwable?) {
                                Log.e("MuniE", t?.message.toString())
                                return
                            }
                        }
                    )
            }

            override fun onFailure(call: Call<String>?, t: Throwable?) {
                Log.e("ErrorURLICQA", t?.message.toString())
            }
        })

        // Always null; the result is delivered through the callbacks, not returned.
        return null
    }


    /**
     * Expects a non-empty list: both the fallback below and getNearestStation read index 0 and
     * would throw on an empty one.
     */
    fun onSuccessMan(context: Context,stationsList: List<Feature>,remoteViews: RemoteViews, thisWidget: ComponentName, appWidgetManager: AppWidgetManager){
        val myLocation = getLocation(context)
        val nearestStation: Feature = if(myLocation != null){
            getNearestStation(stationsList,myLocation)
        }else{
            // Reached when no enabled provider has a last known fix or the lookup threw; list
            // order then decides the station.
            stationsList[0]
        }
        val status = nearestStation.properties.qualitat



        remoteViews.setTextViewText(R.id.widget_large_rectangular_muni_name, nearestStation.properties.localitat)
        // Any other qualitat value sets neither image nor background, so the layout's defaults
        // stay, since these views were created fresh in onUpdate.
        when (status) {
            "bona"-> {
                remoteViews.setImageViewResource(R.id.widget_large_rectangular_status_image , R.mipmap.ilustration_scenary_bona)
                remoteViews.setInt(R.id.widget_large_rectangular_background, "setBackgroundColor", context.resources.getColor(R.color.colorAirGoodBackground))
            }
            "pobre"-> {
                remoteViews.setImageViewResource(R.id.widget_large_rectangular_status_image , R.mipmap.ilustration_scenary_pobre)
                remoteViews.setInt(R.id.widget_large_rectangular_background, "setBackgroundColor", context.resources.getColor(R.color.colorAirBadBackground))
            }
            "regular"-> {
                remoteViews.setImageViewResource(R.id.widget_large_rectangular_status_image , R.mipmap.ilustration_scenary_regular)
                remoteViews.setInt(R.id.widget_large_rectangular_background, "setBackgroundColor", context.resources.getColor(R.color.colorAirMediumBackground))
            }
        }

        

        // A pollutant that is absent or has only null values is shown as empty text.
        remoteViews.setTextViewText(R.id.widget_large_rectangular_O3, getContaminant(nearestStation.properties.contaminants,"O3"))
        remoteViews.setTextViewText(R.id.widget_large_rectangular_NO2, getContaminant(nearestStation.properties.contaminants,"NO2"))
        remoteViews.setTextViewText(R.id.widget_large_rectangular_PM10, getContaminant(nearestStation.properties.contaminants,"PM10"))

        // Updating by ComponentName applies these views to every widget of this provider, not only
        // the one whose loop iteration started the fetch.
        appWidgetManager.updateAppWidget(thisWidget, remoteViews)
        return
    }

    /**
     * Returns the first entry matching abbr that has a value; for example, O3 with null followed
     * by O3 with "45" gives "45".
     */
    fun getContaminant(contaminants: List<Contaminant>,abbr: String): String{
        for (contaminant: Contaminant in contaminants){
            if(contaminant.abbr ==abbr && contaminant.valor != null){
                return contaminant.valor
            }
        }
        return ""
    }

    /**
     * Among enabled providers, keeps the last known fix with the smallest accuracy radius; for
     * example, a 12 m fix beats a 30 m one. Any exception, such as a SecurityException without
     * location permission, yields null, and the caller then uses the first station.
     */
    fun getLocation(context: Context): Location? {
        val locManager: LocationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager

        val providers: List<String> = locManager.getProviders(true)
        var bestLocation: Location? = null
        try{
            for(provider in providers){
                val l:Location? = locManager.getLastKnownLocation(provider)
                if(l != null && (bestLocation == null || l.accuracy < bestLocation.accuracy)){
                    bestLocation = l
                }
                // The fresh fix reaches locationListener later and does not change what this call
                // returns.
                locManager.requestSingleUpdate(provider, locationListener, Looper.getMainLooper())
            }
        }catch (e: Exception){
            Log.e("EXCEPCION", e.message.toString())
            return null
        }
        return bestLocation
    }

    /**
     * Starting from Float.MAX_VALUE lets the first station with coordinates win at once. Stations
     * without geometry or coordinates are skipped, and if none has them the first station is
     * returned. The strict comparison keeps the earlier station on ties.
     */
    fun getNearestStation(stations: List<Feature>, myLocation: Location): Feature{
        var nearestStation: Feature = stations[0]
        var minorDistance: Float = Float.MAX_VALUE
        for (station: Feature in stations){
            val stationLocation = Location("Nearest")
            if(station.geometry != null && station.geometry.coordinates != null){
                stationLocation.latitude = station.geometry.coordinates.lat
                stationLocation.longitude = station.geometry.coordinates.lon

                if(myLocation.distanceTo(stationLocation) < minorDistance){
                    minorDistance = myLocation.distanceTo(stationLocation);
                    nearestStation = station;
                }
            }
        }
        return nearestStation;
    }

    /**
     * Only records the delivered location; provider status callbacks are deliberately no-ops.
     */
    private val locationListener: LocationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {
            this@WidgetProviderLargeRectangular.lastObtainedGeoLocation = location

        }

        override fun onProviderEnabled(provider: String) {}

        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {}

        override fun onProviderDisabled(provider: String) {}

    }

}
