/*
 * Refreshes a small home-screen widget with the air-quality state of the station nearest the
 * device. onUpdate builds fresh RemoteViews for each placed widget, makes a tap open
 * SplashActivity, and starts a two-step asynchronous fetch: first a dynamic URL, then the ICQA
 * state read from that URL. When the second call succeeds, WidgetProviderSmallOnResponseCallback
 * hands the stations to onSuccessMan. onSuccessMan picks a station by device location, sets its
 * name, image, background colour and a timestamp, and pushes the views to all instances of this
 * provider. getLocation also asks each provider for a single fresh fix, which the listener stores
 * in lastObtainedGeoLocation.
 */
package syrotec.mobi.gencat.cat.syrotec.widget

import syrotec.mobi.gencat.cat.syrotec.R
import syrotec.mobi.gencat.cat.syrotec.controllers.SplashActivity
import syrotec.mobi.gencat.cat.syrotec.model.entities.Feature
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

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Random

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Mobile AIRE implementation of App Widget functionality.
 * Small size widget
 */
class WidgetProviderSmall : AppWidgetProvider() {

    /**
     * Written by onSuccessMan with getLocation's result, and again by the listener whenever a
     * requested single update arrives.
     */
    var lastObtainedGeoLocation:Location? = null

    //obtiene última ubicación recibida
    private val locationListener = object : LocationListener {

        override fun onLocationChanged(location: Location) {
            lastObtainedGeoLocation = location
        }

        override fun onStatusChanged(provider: String, status:Int, extras: Bundle) {}
        override fun onProviderEnabled(provider: String) {}
        override fun onProviderDisabled(provider: String) {}
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager,appWidgetIds: IntArray) {
        // There may be multiple widgets active, so update all of them
        //recarga todos los widgets para la aplicaiion
        val thisWidget = ComponentName(context, WidgetProviderSmall::class.java)
        // Ids are re-read from the manager instead of using the appWidgetIds argument, so every
        // placed instance of this provider is refreshed.
        val allWidgetIds = appWidgetManager.getAppWidgetIds(thisWidget)
        for (widgetId in allWidgetIds) {

            // Create a Random object
            val random = Random()
            // Generates a random integer between 0 and 99
            val randomInt = random.nextInt(100)

            val remoteViews = RemoteViews(context.packageName, R.layout.widget_small)

            // Log the random integer
            Log.w("WidgetExample Kotlin", randomInt.toString())

            // The fetch finishes later, so the update at the end of this loop first shows the bare
            // layout without station data.
            getEstatICQAInfo(context, remoteViews, thisWidget, appWidgetManager)

            // Register an onClickListener  when click on the widget
            // Register an onClickListener on the entire widget
            val intent = Intent(context, SplashActivity::class.java)
            val pendingIntent = PendingIntent.getActivity(context, 0, intent, 0)

            // The listener is set on the background view, so a tap on most of the widget opens
            // SplashActivity.
            remoteViews.setOnClickPendingIntent(R.id.widget_small_background, pendingIntent)

            // Tell the AppWidgetManager to perform an update on the current app widget
            appWidgetManager.updateAppWidget(widgetId, remoteViews)
        }
    }

    /**
     * Always returns null, because the data comes back through callbacks. Failures in either
     * request are only logged, and the widget keeps whatever it showed before.
     */
    private fun getEstatICQAInfo(context: Context, remoteViews: RemoteViews, thisWidget: ComponentName, appWidgetManager: AppWidgetManager): Feature? {
        MediAmbientApiClient().getDynamicUrl("estatICQA_").enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>?) {
                // An error status has no body and is handled as a failure.
                var dataUrl = response?.body() ?: return onFailure(call, null)
                // A trailing line break in the body would otherwise become part of the request
                // URL.
                dataUrl = dataUrl.replace("\n", "")
                QAireApiClient().getICQAState(dataUrl).enqueue(WidgetProviderSmallOnResponseCallback(this@WidgetProviderSmall,
                    context,
                    remoteViews,
                    thisWidget,
                    appWidgetManager
                ))
            }

            override fun onFailure(call: Call<String>?, responseThrowable: Throwable?) {
                Log.e("ErrorURLICQA", responseThrowable?.message.toString())
            }
        })
        return null
    }

    /**
     * The list must not be empty, because index 0 is the fallback both here and in
     * getNearestStation.
     */
    public fun onSuccessMan(context: Context, stationsList: List<Feature>, remoteViews: RemoteViews, thisWidget: ComponentName, appWidgetManager: AppWidgetManager){

        // Formats the local time as year, month and day, an underscore, then hour, minute and
        // second; the result is shown in the footer.
        val dateSdf = SimpleDateFormat("yyyyMMdd_HHmmss")
        val currentDate = dateSdf.format(Calendar.getInstance().time)  //Get current date

        var station: Feature
        val myLocation = getLocation(context)
        lastObtainedGeoLocation =  myLocation

        // Without any last known location, the first station in the list is shown.
        station =  if(myLocation!=null) getNearestStation(stationsList, myLocation) else  stationsList[0]

        val stationName = station.properties.nom
        val stationQuality = station.properties.qualitat

        remoteViews.setTextViewText(R.id.widget_small_station_name, stationName)

        // Quality values other than these three leave the layout's default image and background in
        // place.
        when(stationQuality){
            "bona"  ->  {
                remoteViews.setImageViewResource(R.id.widget_small_status_image, R.mipmap.ilustration_scenary_bona)
                remoteViews.setInt(R.id.widget_small_background, "setBackgroundColor", context.resources.getColor(R.color.colorAirGoodBackground))
            }
            "regular" -> {
                remoteViews.setImageViewResource(R.id.widget_small_status_image, R.mipmap.ilustration_scenary_regular)
                remoteViews.setInt(R.id.widget_small_background, "setBackgroundColor", context.resources.getColor(R.color.colorAirMediumBackground))
            }
            "pobre" -> {
                remoteViews.setImageViewResource(R.id.widget_small_status_image, R.mipmap.ilustration_scenary_pobre)
                remoteViews.setInt(R.id.widget_small_background, "setBackgroundColor", context.resources.getColor(R.color.colorAirBadBackground))
            }
        }

        remoteViews.setTextViewText(R.id.widget_small_update_time,"Ultima actualización "+ currentDate)
        // Tell the AppWidgetManager to perform an update on the current app widget
        appWidgetManager.updateAppWidget(thisWidget, remoteViews)

    }

    //Obtiene la última ubicación conocida más precisa (o null) y pide una actualización a cada proveedor
    fun getLocation(context: Context):Location?{

        val lm = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        // Only enabled providers are returned; if there are none, the loop is skipped and null is
        // returned.
        val matchingProviders = lm.getProviders(true)

        try {
            var bestLocation: Location? = null
            for (provider in matchingProviders) {
                val location = lm.getLastKnownLocation(provider)

                // A smaller accuracy value means a tighter radius, so a 5 m fix replaces a 40 m
                // one.
                if (location != null && (bestLocation == null || location.accuracy < bestLocation.accuracy)) {
                    bestLocation = location
                }

                // Without location permission this throws a SecurityException, which the catch
                // turns into null, discarding any location already found. The fresh fix arrives
                // later and reaches only lastObtainedGeoLocation, never this return value.
                lm.requestSingleUpdate(provider, locationListener, Looper.getMainLooper())
            }
            return bestLocation
        } catch (e: Exception) {
            Log.e("EXCEPCION", e.message.toString())
            return null
        }
    }


    //encuentra la estación más próxima
    fun getNearestStation(stations: List<Feature>, myLocation: Location):Feature {

        var auxLocation: Location
        // Starting at the largest float makes the first station with coordinates win its
        // comparison.
        var shortestDistance: Float = java.lang.Float.MAX_VALUE  //max distance possible
        // Stations with no geometry or coordinates are skipped; if none have any, stations[0] is
        // returned.
        var nearestStation: Feature = stations[0]  //default location

        for(features: Feature in stations) {
            auxLocation = Location("Nearest")

            if(features.geometry!=null && features.geometry.coordinates !=null){

                auxLocation.latitude = features.geometry.coordinates.lat
                auxLocation.longitude = features.geometry.coordinates.lon

                // distanceTo gives metres. With stations at 1200 m and then 800 m, the first sets
                // shortestDistance to 1200 and the second replaces it with 800; on a tie the
                // earlier station stays, because the comparison is strict.
                if(myLocation.distanceTo(auxLocation)<shortestDistance){
                    shortestDistance=  myLocation.distanceTo(auxLocation)
                    nearestStation = features
                }
            }
        }
        return nearestStation
    }

}
