/*
 * Holds the municipality list in memory, writes it to storage as JSON and reads it back, and
 * groups stations by zone. A fixed wildcard municipality stands in where no real municipality
 * applies; isWildCard identifies it by id alone. The zone map is built once from StationUtils, so
 * its stations must be loaded before fillStationsByZoneMap runs.
 */
package syrotec.mobi.gencat.cat.syrotec.utils

import syrotec.mobi.gencat.cat.syrotec.R
import syrotec.mobi.gencat.cat.syrotec.model.DataStorageManager
import syrotec.mobi.gencat.cat.syrotec.model.entities.Municipality
import syrotec.mobi.gencat.cat.syrotec.model.entities.Station

import android.content.res.Resources

import com.google.gson.Gson

class MunicipalityUtils {

    companion object {
        val systemResources = Resources.getSystem()
        val zoneForEmptyStationsZone = 999
        private val municipiWildCard = Municipality(
            id = 999,
            nom = "",
            zona = zoneForEmptyStationsZone,
            coordenades = "0.0000000,0.0000000",
            comarques = 999, lon = 0.0, lat = 0.0
        )

        private var municipalities = mutableListOf<Municipality>()
        val stationsByZone = mutableMapOf<Int, MutableList<Station>>()

        fun saveList(list: List<Municipality>) {
            // Appends without checking for duplicates, so saving the same list twice holds every
            // item twice.
            municipalities.addAll(list)
        }

        fun replaceList(list: List<Municipality>) {
            // A copy is kept, so a read-only list passed in can still be added to by saveList.
            municipalities = list.toMutableList()
        }

        private val gson: Gson = Gson()

        fun saveItemsToStorage(dataStorageManager: DataStorageManager) {
            var json: String = gson.toJson(municipalities)
            dataStorageManager.saveItem(R.string.shared_preferences_key_municipalities, json)
        }

        fun getFromStorageAndSetList(dataStorageManager: DataStorageManager): List<Municipality> {
            var json: String? =
                dataStorageManager.getStringItem(R.string.shared_preferences_key_municipalities)
            // An empty stored string returns a new empty list and leaves the cached list as it
            // was.
            if (json != "") {
                municipalities = gson.fromJson(json, Array<Municipality>::class.java).toMutableList()
            } else {
                return mutableListOf()
            }

            return municipalities
        }

        fun getAll(): List<Municipality> {
            return municipalities
        }

        fun isWildCard(municipality: Municipality): Boolean {
            return municipality.id == getMunicipiWildCard().id
        }

        fun getMunicipiWildCard(): Municipality {
            return municipiWildCard
        }

        fun findLocationsByNameBeginsWith(
            howMany: Int,
            location: String, locations: List<String>
        ): List<String> {
            // Matches the trimmed text anywhere in each name, ignoring case.
            val result = locations
                .filter {
                    it.contains(location.trim(), ignoreCase = true)
                }
            return if (result.isEmpty()) {
                listOf()
            } else if (result.size in (1..(howMany - 1))) {
                result.subList(0, result.size)
            } else
                result.subList(
                    0, howMany
                )
        }

        fun fillStationsByZoneMap() {
            // The map is filled only while it is empty, so stations loaded later are not added.
            if (stationsByZone.isEmpty()) {
                for (station in StationUtils.getAll()) {
                    val stationZone = station.zona
                    if (!stationsByZone.containsKey(stationZone)) {
                        stationsByZone.put(stationZone, mutableListOf(station))
                    } else {
                        val listOfStationsOfZone = stationsByZone[station.zona]
                        listOfStationsOfZone?.add(station)
                        listOfStationsOfZone?.let { stationsByZone.put(stationZone, it) }
                    }
                }
            }
        }


        fun getStationsByZone(zone: Int?): List<Station> {
            // Map.get devuelve un valor nullable (?)
            // Esto obliga a realizar un null-check antes de poder usar el valor
            // ... si te equivocas un único dato "null" puede petar toda la aplicación

            if (stationsByZone.containsKey(zone)) {
                return stationsByZone[zone]!!
            } else {
                return mutableListOf()
            }
        }
    }
}
