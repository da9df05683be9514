/*
 * Keeps the user's favorite municipality–station pairs and an optional current-position entry in
 * process-wide memory shared by every caller. Adding or removing a favorite changes the list
 * first, then writes the whole list as JSON through DataStorageManager and updates the
 * push-notification zone subscriptions. Favorites are matched by municipality id together with
 * station id. initializeUserFavorites should run before the other calls; until then the list is
 * empty.
 */
package syrotec.mobi.gencat.cat.syrotec.utils

import syrotec.mobi.gencat.cat.syrotec.R
import syrotec.mobi.gencat.cat.syrotec.model.DataStorageManager
import syrotec.mobi.gencat.cat.syrotec.model.entities.MunicipalityStation

import com.google.gson.Gson

class FavoriteUtils {

    companion object {

        private var favList: MutableList<MunicipalityStation> = mutableListOf()
        private var currentPosition: MunicipalityStation? = null

        /**
         * The given list itself is kept, not copied, so later adds and removes also change the
         * caller's list.
         */
        fun initializeUserFavorites(favoritesFromFile: MutableList<MunicipalityStation>) {
            favList = favoritesFromFile
        }

        /**
         * Returns the live list behind a read-only type, so it reflects later adds and removes.
         */
        fun getAllUserFavorites(): List<MunicipalityStation> {
            return favList
        }

        /**
         * Builds a fresh list with the current position, when set, first. For example, a current
         * position and two favorites give three items, the current position at index 0.
         */
        fun getCurrentPositionAndUserFavorites(): List<MunicipalityStation> {
            val itemList = mutableListOf<MunicipalityStation>()
            if (currentPosition != null) {
                itemList.add(currentPosition!!)
            }
            if (favList.isNotEmpty()) {
                itemList.addAll(favList)
            }
            return itemList
        }

        fun setCurrentPosition(item: MunicipalityStation?) {
            currentPosition = item
        }

        fun getCurrentPosition(): MunicipalityStation? {
            return currentPosition
        }

        fun addUserFavorite(
            item: MunicipalityStation,
            dataStorageManager: DataStorageManager
        ): Unit {
            favList.add(item)
            saveUserFavoriteToFile(item, dataStorageManager)
        }

        fun getUserFavoriteByPosition(position: Int): MunicipalityStation? {
            // A position past the end returns null instead of throwing.
            return if ((favList.size - 1) < position) null else favList[position]
        }

        fun updateUserFavoriteByPosition(
            position: Int,
            municipalityStation: MunicipalityStation
        ) {
            // Changes memory only; nothing is written to storage, and an out-of-range position
            // throws.
            favList[position] = municipalityStation
        }

        fun getNumberOfTimesMunicipalityIsFavorite(
            municipiId: Int,
            excludeCurrentPosition: Boolean
        ): Int {
            // Counts matches by municipality id alone, so two stations of one municipality count
            // twice.
            var numberOfTimesMunicipalityIsFavorite: Int = 0
            for (fav in favList) {
                if (fav.municipality.id == municipiId) {
                    numberOfTimesMunicipalityIsFavorite++
                }
            }
            return numberOfTimesMunicipalityIsFavorite
        }

        fun removeUserFavoriteByPosition(
            position: Int,
            dataStorageManager: DataStorageManager
        ) {
            // Negative or past-the-end positions are ignored, which also covers the -1 that
            // getPositionUserFavorite returns when nothing matches.
            if ((favList.size - 1) < position || position < 0
            ) return else {
                val deletedFav = favList[position]
                // Removal must come before the write so the saved JSON leaves the item out and the
                // zone check below sees only the remaining favorites.
                favList.removeAt(position)
                removeUserFavoriteToFile(deletedFav, dataStorageManager)
            }
        }

        fun removeUserFavorite(
            target: MunicipalityStation,
            dataStorageManager: DataStorageManager
        ) {
            // An unknown target yields -1, which makes the removal a no-op.
            this.removeUserFavoriteByPosition(
                this.getPositionUserFavorite(target), dataStorageManager
            )
        }

        fun getPositionUserFavorite(target: MunicipalityStation): Int {
            for (fav in favList.withIndex()) {
                if (fav.value.municipality.id == target.municipality.id
                    && fav.value.station.id == target.station.id
                ) {
                    return fav.index
                }
            }
            return -1
        }

        private fun saveUserFavoriteToFile(
            item: MunicipalityStation,
            dataStorageManager: DataStorageManager
        ) {
            // The whole list, which already holds the new item, is serialised; the item itself
            // only selects which zone tag to subscribe to.
            val json = Gson().toJson(favList)
            dataStorageManager.saveItem(R.string.shared_preferences_key_favorites, json)
            PushNotificationsUtils.suscribeToTag(
                PushNotificationsUtils.buildZoneCode(item)
            )
        }

        private fun removeUserFavoriteToFile(
            deletedFav: MunicipalityStation,
            dataStorageManager: DataStorageManager
        ) {
            val json = Gson().toJson(favList)
            dataStorageManager.saveItem(R.string.shared_preferences_key_favorites, json)
            val zoneCode = PushNotificationsUtils.buildZoneCode(deletedFav)
            // Keep the zone subscription while another favorite still uses that zone
            for (fav in favList) {
                if (fav.municipality.zona == deletedFav.municipality.zona)
                    return
            }
            PushNotificationsUtils.unsuscribeToTag(zoneCode)
        }

        fun isItemUserFavorite(target: MunicipalityStation): Boolean {
            for (fav in favList) {
                if (fav.municipality.id == target.municipality.id
                    && fav.station.id == target.station.id
                ) return true
            }
            return false
        }

        fun getUserFavoritePositionByStationId(id: String): Int {
            for (listItem in favList.withIndex()) {
                // Matches on station id only and returns the first index found, or -1.
                if (listItem.value.station.id.equals(id)) {
                    return listItem.index
                }
            }
            return -1
        }
    }

}
