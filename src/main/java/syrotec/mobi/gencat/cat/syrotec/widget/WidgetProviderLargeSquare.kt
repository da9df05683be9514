/*
 * Shows the air-quality state of the station nearest the device in a home-screen widget. onUpdate
 * builds a RemoteViews for each widget, attaches a tap action that opens SplashActivity, pushes
 * the views and starts an asynchronous chain in getEstatICQAInfo. That chain fetches a URL string,
 * then the ICQA state from it. On success, onSuccessMan picks a station by the device's last known
 * location, falling back to the first station, fills in the quality scene, pollutant values and
 * station text, and updates every widget of this provider at once.
 */
package syrotec.mobi.gencat.cat.syrotec.widget

import syrotec.mobi.gencat.cat.syrotec.R
import syrotec.mobi.gencat.cat.syrotec.controllers.SplashActivity
import syrotec.mobi.gencat.cat.syrotec.model.entities.Contaminant
import syrotec.mobi.gencat.cat.syrotec.model.entities.Feature
import syrotec.mobi.gencat.cat.syrotec.model.entities.ICQAStateDTO
import syrotec.mobi.gencat.cat.syrotec.model.rest.MediAmbientApiClient
import syrotec.mobi.gencat.cat.syrotec.model.rest.QAireApiClient

import android.annotation.SuppressLint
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
import retrofit2.HttpException
import retrofit2.Response

/**
 * Implementation of App Widget functionality.
 */
class WidgetProviderLargeSquare : AppWidgetProvider() {

    /**
     * Written by the location listener and overwritten in onSuccessMan with the result of
     * getLocation; null when no enabled provider has a last known fix.
     */
    var lastObtainedGeoLocation: Location? = null

    // Listener for retrieving location updates
    private val locationListener = object : LocationListener {
        override fun onLocationChanged(location: Location) {

            // Receives the fix delivered for the requestSingleUpdate calls made in getLocation.
            lastObtainedGeoLocation = location
        }
        override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {
        }
        override fun onProviderEnabled(provider: String) {}
        override fun onProviderDisabled(provider: String) {}
    }

    override fun onUpdate(context: Context, appWidgetManager: AppWidgetManager, appWidgetIds: IntArray) {
        // There may be multiple widgets active, so update all of them
        val widgetName = ComponentName(context, WidgetProviderLargeSquare::class.java)
        // Ids come from the provider's ComponentName, not from the appWidgetIds argument, so every
        // placed instance is refreshed.
        val widgetIds = appWidgetManager.getAppWidgetIds(widgetName)

        for (appWidgetId in widgetIds) {

            // This value is only written to the log.
            var random = Random().nextInt(100)
            val views = RemoteViews(context.packageName, R.layout.widget_large_square)

            Log.w("WidgetExample Kotlin", random.toString())
            // Returns at once; the data arrives later and is applied to this same RemoteViews
            // object. So the update pushed at the end of this iteration shows only the layout
            // defaults plus the tap action.
            getEstatICQAInfo(context, views, widgetName, appWidgetManager) // update the info of the widget

            // Request code 0 with no extras gives every widget instance the same launch intent.
            var pendingIntent = PendingIntent.getActivity(context,
                0, Intent(context, SplashActivity::class.java),0)
            views.setOnClickPendingIntent(R.id.widget_large_square_background, pendingIntent)

            // Tell the AppWidgetManager to perform an update on the current widget
            appWidgetManager.updateAppWidget(appWidgetId, views)
        }
    }

    /**
     * Always returns null; the result is delivered only through the nested Retrofit callbacks. The
     * second request starts only after the first has produced a URL.
     */
    private fun getEstatICQAInfo(context: Context, remoteViews: RemoteViews, thisWidget: ComponentName,
                                   appWidgetManager: AppWidgetManager): Feature?{

        MediAmbientApiClient().getDynamicUrl("estatICQA_").enqueue(object : Callback<String> {
            override fun onResponse(call: Call<String>, response: Response<String>) {

                // A null body is routed to onFailure, which only logs it. Newlines are stripped so
                // the returned text can be used directly as the request URL.
                val dynamicUrl = (response.body() ?: return onFailure(call, HttpException(response))).replace("\n", "")
                val dataStateICQA2015Request = QAireApiClient().getICQAState(dynamicUrl)
                dataStateICQA2015Request.enqueue(object : Callback<ICQAStateDTO> {
                    override fun onResponse(call: Call<ICQAStateDTO>, response: Response<ICQAStateDTO>) {
                        // A response with no body (such as an error status) is handled as a
                        // failure, and the widget keeps its previous contents.
                        val stateICQA2015 = response.body() ?: return onFailure(call, HttpException(response))

                        // Runs on the callback thread with the views and ComponentName captured
                        // from onUpdate.
                        onSuccessMan(context, stateICQA2015.features, remoteViews, thisWidget, appWidgetManager)
                    }
                    override fun onFailure(call: Call<ICQAStateDTO>, t: Throwable) {
                        Log.e("MuniE",t.message.toString())
                    }
                })
            }

            override fun onFailure(call: Call<String>, t: Throwable) {
                Log.e("ErrorURLICQA",t.message.toString())
            }

        })

        return null
    }


    /**
     * Requires a non-empty stationsList, because both station choices fall back to index 0.
     */
    fun onSuccessMan(context: Context, stationsList: List<Feature>,
                     remoteViews: RemoteViews, thisWidget: ComponentName,
                     appWidgetManager: AppWidgetManager){

        lastObtainedGeoLocation = getLocation(context)

        // With no location, the first station in the list is shown.
        var stationToBeShown = lastObtainedGeoLocation?.let { getNearestStation(stationsList, it) }
            ?: stationsList[0]

        var stationToBeShown_qualitat = stationToBeShown.properties.qualitat

        remoteViews.setTextViewText(R.id.widget_large_square_muni_name, stationToBeShown.properties.localitat)

        // Any other qualitat value leaves the image, background and message as they were, so
        // earlier contents or the layout defaults remain.
        when (stationToBeShown_qualitat) {
            "regular" -> {
                remoteViews.setImageViewResource(R.id.widget_large_square_status_image, R.mipmap.ilustration_scenary_regular)
                remoteViews.setInt(R.id.widget_large_square_background, "setBackgroundColor",
                    context.resources.getColor(R.color.colorAirMediumBackground))
                remoteViews.setTextViewText(R.id.widget_large_square_message, context.getString(R.string.station_icqa_regular))
            }
            "pobre" -> {
                remoteViews.setImageViewResource(R.id.widget_large_square_status_image, R.mipmap.ilustration_scenary_pobre)
                remoteViews.setInt(R.id.widget_large_square_background, "setBackgroundColor",
                    context.resources.getColor(R.color.colorAirBadBackground))
                remoteViews.setTextViewText(R.id.widget_large_square_message, context.getString(R.string.station_icqa_bad))
            }
            "bona" -> {
                remoteViews.setImageViewResource(R.id.widget_large_square_status_image, R.mipmap.ilustration_scenary_bona)
                remoteViews.setInt(R.id.widget_large_square_background, "setBackgroundColor",
                    context.resources.getColor(R.color.colorAirGoodBackground))
                remoteViews.setTextViewText(R.id.widget_large_square_message, context.getString(R.string.station_icqa_good))
            }
        }
        // A pollutant that is absent or has a null value shows as an empty text.
        remoteViews.setTextViewText(R.id.widget_large_square_O3, getContaminant(stationToBeShown.properties.contaminants, "O3"))
        remoteViews.setTextViewText(R.id.widget_large_square_NO2, getContaminant(stationToBeShown.properties.contaminants, "NO2"))
        remoteViews.setTextViewText(R.id.widget_large_square_PM10, getContaminant(stationToBeShown.properties.contaminants, "PM10"))
        remoteViews.setTextViewText(R.id.widget_large_square_station_data, "Estación: ${stationToBeShown.properties.nom}\n${stationToBeShown.properties.dataActualitzacio}")

        // Updates by ComponentName, so all instances receive these same views, whichever loop
        // iteration started the request.
        appWidgetManager.updateAppWidget(thisWidget, remoteViews)

    }

    /**
     * Returns the first entry whose abbr matches and whose valor is non-null. For example, [O3
     * null, O3 "45"] gives "45".
     */
    private fun getContaminant (contaminants: List<Contaminant>, abbr: String): String {

        var cont = ""


        for (i in contaminants) {

            if (i.abbr == abbr && i.valor != null) {

                cont = i.valor
                break
            }

        }
        return cont
    }


    /**
     * Without location permission, getLastKnownLocation throws a SecurityException. That is caught
     * below, and the method returns null.
     */
    @SuppressLint("MissingPermission")
    fun getLocation(context: Context): Location? {

        val mLocationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val providers = mLocationManager.getProviders(true)
        var bestLocation: Location? = null

        try {
            // Only enabled providers are checked. Each one also gets a single-update request whose
            // result goes to locationListener on the main looper.
            for (provider in providers) {
                val l = mLocationManager.getLastKnownLocation(provider)
                // A smaller accuracy value means a tighter radius. A 10 m GPS fix beats a 30 m
                // network fix.
                if (l != null && (bestLocation == null || l.accuracy < bestLocation.accuracy)) {
                    // Keep the most accurate last known location
                    bestLocation = l
                }
                mLocationManager.requestSingleUpdate(
                    provider,
                    locationListener,
                    Looper.getMainLooper()
                )
            }

        } catch (e: Exception) {
            Log.e("EXCEPCION", e.message.toString())
            // Any exception discards a fix that was already found, not only the failing
            // provider's.
            return null
        }


        return bestLocation
    }

    /**
     * Compares straight-line distances in metres from Location.distanceTo. Stations with null
     * geometry or coordinates are skipped. If all of them are skipped, stations[0] is returned.
     */
    fun getNearestStation(stations: List<Feature>, myLocation: Location): Feature {

        var NearestStation: Feature = stations[0]
        // Starting at MAX_VALUE means the first station with coordinates always replaces the
        // default.
        var distance_temp : Float = Float.MAX_VALUE

        for (i in stations){

            var locationTest = Location("Nearest")
            if (i.geometry != null && i.geometry.coordinates != null) {

                locationTest.latitude = i.geometry.coordinates.lat
                locationTest.longitude = i.geometry.coordinates.lon

                var distance = myLocation.distanceTo(locationTest)
                // The strict comparison keeps the earlier station when two distances are equal.
                if (distance < distance_temp){
                    distance_temp = distance
                    NearestStation = i
                }
            }
        }

        return NearestStation
    }


}
