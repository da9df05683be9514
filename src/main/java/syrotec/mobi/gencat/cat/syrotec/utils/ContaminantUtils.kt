/*
 * Keeps a process-wide list of contaminant responses in a companion object, fills it from query
 * responses or from JSON stored through DataStorageManager, and writes it back as JSON. Saving
 * appends to the list while loading from storage replaces it, so the order of calls decides what
 * getAll returns. The id lookups search whichever list the caller passes.
 */
package syrotec.mobi.gencat.cat.syrotec.utils

import syrotec.mobi.gencat.cat.syrotec.R
import syrotec.mobi.gencat.cat.syrotec.model.DataStorageManager
import syrotec.mobi.gencat.cat.syrotec.model.entities.Contaminant
import syrotec.mobi.gencat.cat.syrotec.model.entities.ContaminantQueryResponse
import syrotec.mobi.gencat.cat.syrotec.model.entities.ContaminantResponse
import com.google.gson.Gson

class ContaminantUtils {
    companion object {
        /**
         * Shared by every caller; getAll hands out this same list, so later saves show through
         * results returned earlier.
         */
        private var contaminants = mutableListOf<ContaminantResponse>()
        private val gson = Gson()

        fun saveResponse(response: ContaminantQueryResponse) {
            saveList(response.contaminants)
        }

        fun saveList(list: List<ContaminantResponse>) {
            // Appends without checking ids, so saving the same response twice leaves duplicates,
            // and getContaminantResponseById then returns the first.
            contaminants.addAll(list)
        }

        fun saveContaminantsToStorage(dataStorageManager: DataStorageManager) {
            // Serialises the whole in-memory list, including anything appended since the last
            // load.
            val contaminantsJSON = gson.toJson(contaminants)
            dataStorageManager.saveItem(R.string.shared_preferences_key_contaminants, contaminantsJSON)
        }

        fun getFromStorageAndSetList(dataStorageManager: DataStorageManager): List<ContaminantResponse> {
                val contaminantsJSON = dataStorageManager.getStringItem(R.string.shared_preferences_key_contaminants)
                // An empty stored string returns a new empty list and leaves the in-memory list
                // untouched; otherwise the parsed array replaces it.
                if (contaminantsJSON != "") {
                    contaminants = gson.fromJson(contaminantsJSON, Array<ContaminantResponse>::class.java).toMutableList()
                }
                else
                {
                    return mutableListOf()
                }
            return contaminants
        }

        fun getAll(): List<ContaminantResponse> {
            return contaminants
        }

        /**
         * Linear scan where the first match by id wins; returns null if nothing matches or the
         * list is empty.
         */
        fun getContaminantById(id: String, contaminants: List<Contaminant>): Contaminant? {
            for (contaminant in contaminants) {
                if (contaminant.id == id) {
                    return contaminant
                }
            }
            return null
        }

        fun getContaminantResponseById(id: String, contaminants: List<ContaminantResponse>): ContaminantResponse? {
            for (contaminant in contaminants) {
                if (contaminant.id == id) {
                    return contaminant
                }
            }
            return null
        }
    }
}
