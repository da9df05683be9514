/*
 * Keeps the catalogue of push-notification tags and a notification history stored as one JSON
 * array string. Tag subscriptions are written both to local storage and to the Urban Airship
 * channel. Each history method reads the whole string, decodes it with the shared Gson instance,
 * changes the list and writes it all back, so every change rewrites the full history. A null or
 * empty stored string counts as no history.
 */
package syrotec.mobi.gencat.cat.syrotec.utils

import syrotec.mobi.gencat.cat.syrotec.BaseApplication
import syrotec.mobi.gencat.cat.syrotec.R
import syrotec.mobi.gencat.cat.syrotec.model.StaticStorageManager
import syrotec.mobi.gencat.cat.syrotec.model.entities.AirshipTag
import syrotec.mobi.gencat.cat.syrotec.model.entities.MunicipalityStation
import syrotec.mobi.gencat.cat.syrotec.model.entities.NotificationItem

import com.google.gson.Gson
import com.urbanairship.UAirship

//SINGLETONS
class PushNotificationsUtils {

    companion object {

        private val gson: Gson = Gson()
        var general: String = "GE00"
        var aroundMe: String = "location"
        /**
         * These are the status values stored in each NotificationItem; only OPENED (1) counts as
         * read in this object.
         */
        val notificationStatus = mapOf("UNOPENED" to 0, "OPENED" to 1, "DIMISSED" to 2)

        /**
         * Each entry pairs a string resource with the tag code used for subscription.
         */
        var contaminants = listOf(
            AirshipTag(R.string.o3, "C1"),
            AirshipTag(R.string.no2, "C2"),
            AirshipTag(R.string.pm10, "C3")
        )

        var zones = listOf(
            AirshipTag(R.string.areaDeBarcelona, "Z01"),
            AirshipTag(R.string.campDeTarragona, "Z04"),
            AirshipTag(R.string.catalunyaCentral, "Z05"),
            AirshipTag(R.string.comarquesDeGirona, "Z08"),
            AirshipTag(R.string.emporda, "Z09"),
            AirshipTag(R.string.maresme, "Z07"),
            AirshipTag(R.string.penedesGarraf, "Z03"),
            AirshipTag(R.string.pirineuOccidental, "Z12"),
            AirshipTag(R.string.pirineuOriental, "Z11"),
            AirshipTag(R.string.planaDeVic, "Z06"),
            AirshipTag(R.string.prepirineu, "Z13"),
            AirshipTag(R.string.terresDePonent, "Z14"),
            AirshipTag(R.string.terresDeLEbre, "Z15"),
            AirshipTag(R.string.vallesBaixLlobregat, "Z02")
        )

        /**
         * This is built once when the object is initialised, so reassigning contaminants or zones
         * later does not change it.
         */
        var specificSegments = contaminants.plus(zones)

        /**
         * Pads single-digit zones to the two-digit form used in the zones list: zona 4 gives Z04,
         * and zona 12 gives Z12.
         */
        fun buildZoneCode(item: MunicipalityStation): String {

            val zoneValue = item.municipality.zona
            return if (zoneValue < 10) "Z0${zoneValue}" else "Z${zoneValue}"

        }

        /* NOTIFICATIONS */

        fun suscribeToTag(tagCode: String) {
            // Stores true under the tag code itself before adding the tag to the Airship channel;
            // unsuscribeToTag does the same with false.
            StaticStorageManager.saveItem(tagCode, true)
            UAirship.shared().channel.editTags().addTag(tagCode).apply()
        }

        fun unsuscribeToTag(tagCode: String) {
            StaticStorageManager.saveItem(tagCode, false)
            UAirship.shared().channel.editTags().removeTag(tagCode).apply()
        }

        /**
         * New items are appended at the end, and nothing checks for an entry that already has the
         * same id.
         */
        fun saveNotificationsHistory(item: NotificationItem) {
            var mutableList: MutableList<NotificationItem>?

            val list = StaticStorageManager.getStringItem(R.string.shared_preferences_key_notifications)
            if (list != null && list != "") {
                mutableList = gson.fromJson(list, Array<NotificationItem>::class.java).toMutableList()
            } else {
                mutableList = ArrayList()
            }
            mutableList.add(item)

            StaticStorageManager.saveItem(R.string.shared_preferences_key_notifications, gson.toJson(mutableList))
        }

        fun replaceNotificationsHistory(list: List<NotificationItem>) {
            StaticStorageManager.saveItem(R.string.shared_preferences_key_notifications, gson.toJson(list))
        }

        fun setAllNotificationsAsReaded() {
            val notifications: MutableList<NotificationItem> = getNotificationsHistory()
            for (notification in notifications) {
                notification.status = notificationStatus["OPENED"]!!
            }
            replaceNotificationsHistory(notifications)
            // Tells observers of the unread flag that nothing is left to read.
            BaseApplication.areNotificationsToRead.postValue(false)
        }

        fun getNotificationsHistory(): MutableList<NotificationItem> {

            var list = StaticStorageManager.getStringItem(R.string.shared_preferences_key_notifications)
            return if (list != null && list != "") {
                gson.fromJson(list, Array<NotificationItem>::class.java).toMutableList()
            } else {
                ArrayList()
            }
        }

        /**
         * Returns the first stored item whose id matches, or null when the id is null, the history
         * is empty or no item matches.
         */
        fun getNotificationsById(id: Int?): NotificationItem? {
            if (id == null) return null

            val notifications = StaticStorageManager.getStringItem(R.string.shared_preferences_key_notifications)
            if (notifications != null && notifications != "") {
                val items = gson.fromJson(notifications, Array<NotificationItem>::class.java).toMutableList()

                items.forEach {
                    if (it.id != null && it.id == id) {
                        return it
                    }
                }
            }
            return null
        }

        /**
         * Replaces the first stored item with the same id. An item already stored as OPENED keeps
         * that status, so an incoming status 0 becomes 1, and the passed object itself is changed.
         * If no id matches, the history is written back unchanged; with no stored history, nothing
         * is saved.
         */
        fun updateNotification(updatedItem: NotificationItem) {
            var notifications = StaticStorageManager.getStringItem(R.string.shared_preferences_key_notifications)
            if (notifications != null && notifications != "") {
                var mutableList = gson.fromJson(notifications, Array<NotificationItem>::class.java).toMutableList()

                for (i in 0 until mutableList.size) {
                    if (mutableList[i].id == updatedItem.id) {
                        if (mutableList[i].status == notificationStatus["OPENED"]) {
                            updatedItem.status = notificationStatus["OPENED"]!!
                        }
                        mutableList[i] = updatedItem
                        break
                    }
                }
                replaceNotificationsHistory(mutableList)
            }
        }

        /**
         * Looks up the name for a value in notificationStatus: 2 gives DIMISSED, and a value not
         * in the map gives an empty string.
         */
        fun getStatusNameFromIntValue(status: Int): String {
            notificationStatus.forEach {
                if (it.value == status) {
                    return it.key
                }
            }
            return ""
        }

        /**
         * Returns true as soon as one item has any status other than OPENED, including DIMISSED;
         * an empty history gives false.
         */
        fun areThereNotificationUnreaded(): Boolean {
            getNotificationsHistory().forEach {
                if (it.status != notificationStatus["OPENED"]) {
                    return true
                }
            }
            return false
        }

    }
}
