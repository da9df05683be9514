/*
 * Caches the last update text for ICQA in memory and keeps it under the ICQA_LAST_UPDATE storage
 * key.
 */
package syrotec.mobi.gencat.cat.syrotec.utils

import syrotec.mobi.gencat.cat.syrotec.model.DataStorageManager

class ICQAUtils {

    companion object {
        var ICQA_LAST_UPDATE = "ICQA_LAST_UPDATE"
        var lastUpdate: String? = null

        fun getLastUpdate(dataStorageManager: DataStorageManager): String? {
            // When storage also holds nothing, the cache stays null, so every later call reads
            // storage again.
            if (lastUpdate == null) {
                lastUpdate = dataStorageManager.getStringItem(ICQA_LAST_UPDATE)
                return lastUpdate
            }
            return lastUpdate
        }

        fun setLastUpdate(date: String, dataStorageManager: DataStorageManager) {
            lastUpdate = date
            dataStorageManager.saveItem(ICQA_LAST_UPDATE, date)
        }

        fun setLastUpdateFromStorage(dataStorageManager: DataStorageManager) {
            lastUpdate = dataStorageManager.getStringItem(ICQA_LAST_UPDATE)
        }

    }
}
