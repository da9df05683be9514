/*
 * Holds one in-memory station list shared through the companion object and moves it to and from
 * storage as a JSON array under one key. Callers fill the list with addItem, saveList or
 * replaceList and persist it with saveStationsToStorage.
 */
package syrotec.mobi.gencat.cat.syrotec.utils

import syrotec.mobi.gencat.cat.syrotec.R
import syrotec.mobi.gencat.cat.syrotec.model.DataStorageManager
import syrotec.mobi.gencat.cat.syrotec.model.entities.Station

import com.google.gson.Gson

class StationUtils {

    companion object {
        private var stations = mutableListOf<Station>()

        private val gson = Gson()

        fun addItem(it: Station) {
            stations.add(it)
        }

        /**
         * Appends without checking for stations already present.
         */
        fun saveList(list: List<Station>) {
            stations.addAll(list)
        }

        fun replaceList(list: List<Station>) {
            // A copy is kept, so a read-only list passed in can still be added to by saveList.
            stations = list.toMutableList()
        }

        fun saveStationsToStorage(dataStorageManager: DataStorageManager) {

            val toJson = gson.toJson(stations)
            dataStorageManager.saveItem(R.string.shared_preferences_key_stations, toJson)
        }

        /**
         * An empty stored string leaves the in-memory list as it was and returns a new empty list.
         */
        fun getFromStorageAndSetList(dataStorageManager: DataStorageManager): MutableList<Station> {

            val jsonStations = dataStorageManager.getStringItem(R.string.shared_preferences_key_stations)
            if (jsonStations != "") {
                stations = gson.fromJson(jsonStations, Array<Station>::class.java).toMutableList()
                return stations
            }
            return mutableListOf()
        }

        /**
         * Returns the live list, so changes the caller makes change the shared state.
         */
        fun getAll(): MutableList<Station> {
            return stations
        }

        /**
         * Searches the list passed in, which shadows the stored list, and returns the first
         * station with that id.
         */
        fun getStationIfIsInList(id: String, stations: List<Station>): Station? {
            stations.forEach {
                if (it.id == id) {
                    return it
                }
            }
            return null
        }

    }



}
