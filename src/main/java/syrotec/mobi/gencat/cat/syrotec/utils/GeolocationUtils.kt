/*
 * Finds the device location and the station nearest to it or to given coordinates. getLocation
 * takes the most accurate cached fix from the enabled providers; for providers with no cached fix
 * it asks for one update, and the listener receives that update later. The listener saves the fix
 * in lastObtainedGeoLocation, the value the nearest-station lookups read, and stores its nearest
 * station in FavoriteUtils as the current position. The nearest-station search compares
 * straight-line distances from Location.distanceTo.
 */
package syrotec.mobi.gencat.cat.syrotec.utils

import syrotec.mobi.gencat.cat.syrotec.model.entities.MunicipalityStation
import syrotec.mobi.gencat.cat.syrotec.model.entities.Station

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Bundle
import android.os.Looper
import android.util.Log

class GeolocationUtils {

    companion object {

        /**
         * Shared between getLocation, the listener and getNearestStationOfMyPosition; null until a
         * fix is obtained.
         */
        var lastObtainedGeoLocation: Location? = null;


        private val locationListener: LocationListener = object : LocationListener {
            override fun onLocationChanged(location: Location) {
                lastObtainedGeoLocation = location
                try {
                    // Runs when a requested single update arrives, so the current position follows
                    // the newest fix.
                    var stationOfCurrentPosition: Station =
                        getNearestStationOfMyPosition(StationUtils.getAll())
                    // The wildcard municipality marks this entry as the current position and not a
                    // favorite chosen by the user.
                    FavoriteUtils.setCurrentPosition(
                        MunicipalityStation(
                            MunicipalityUtils.getMunicipiWildCard(),
                            stationOfCurrentPosition
                        )
                    )
                } catch (e: Exception) {
                    Log.e("Error: ", "al guardar estación mas cercana")
                }
            }

            override fun onStatusChanged(provider: String, status: Int, extras: Bundle) {}
            override fun onProviderEnabled(provider: String) {}
            override fun onProviderDisabled(provider: String) {}
        }




        @SuppressLint("MissingPermission")
        fun getLocation(context: Context): Location? {
            var bestLocation: Location? = null
            val locationManager =
                context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
            val providers = locationManager.getProviders(true)
            try {
                for (provider in providers) {
                    // A provider with no cached fix asks for one update on the main looper; its
                    // result reaches the listener later and does not affect this call's return.
                    val l: Location? = locationManager.getLastKnownLocation(provider)
                    if (l == null) {
                        locationManager.requestSingleUpdate(
                            provider, locationListener,
                            Looper.getMainLooper()
                        )
                    } else if (bestLocation == null || l.accuracy < bestLocation.accuracy) {
                        bestLocation = l
                    }
                }
                if (bestLocation != null) {
                    lastObtainedGeoLocation = bestLocation
                }
                // When no provider had a cached fix, this returns the last fix kept from earlier,
                // which may be null.
                return lastObtainedGeoLocation
            } catch (e: Exception) {
                val message = e.message
                if (message != null)
                    Log.e("Error Location", message)
            }
            return null
        }

        fun getNearestStation(
            _stations: List<Station>?,
            location: Location?
        ): Station {
            var stations = _stations
            // A null list falls back to every station known to StationUtils.
            if (stations == null) {
                stations = StationUtils.getAll()
            }
            if (location == null) {
                // Without a location the first station is returned as a default.
                return stations[0]
            }
            var distanciaMenor: Float = Float.MAX_VALUE
            var provisional: Station = stations[0]
            for (estacio in stations) {
                val locationEstacio: Location = Location("Nearest")
                locationEstacio.latitude = estacio.lat
                locationEstacio.longitude = estacio.lon
                // The strict comparison keeps the earlier station on ties: distances 500, 200 and
                // 200 pick the second station.
                if (location.distanceTo(locationEstacio) < distanciaMenor) {
                    distanciaMenor = location.distanceTo(locationEstacio)
                    provisional = estacio
                }
            }
            return provisional
        }

        fun getNearestStationOfMyPosition(_stations: List<Station>?): Station {
            return getNearestStation(_stations, lastObtainedGeoLocation)
        }

        fun getNearestStationOfCoordinates(
            _stations: List<Station>?,
            lat: Double,
            lon: Double
        ): Station {
            val ubi = Location("Nearest")
            ubi.latitude = (lat)
            ubi.longitude = (lon)
            return getNearestStation(_stations, ubi)
        }
    }
}
