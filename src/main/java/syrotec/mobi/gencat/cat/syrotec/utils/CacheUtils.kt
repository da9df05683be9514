package syrotec.mobi.gencat.cat.syrotec.utils

import syrotec.mobi.gencat.cat.syrotec.model.entities.ICQAStateDTO
import syrotec.mobi.gencat.cat.syrotec.model.entities.Municipality
import syrotec.mobi.gencat.cat.syrotec.model.entities.Station

class CacheUtils {
    companion object {
        /**
         * Process-wide static state that lasts until the process dies.
         */
        var municipalities: MutableList<Municipality> = mutableListOf()
        var stations: MutableList<Station> = mutableListOf()
        var icqaStateAll: ICQAStateDTO? = null

        /**
         * Add a list of municipalities to cache
         */
        fun saveMunicipalities(list: List<Municipality>) {
            // Appends without clearing or deduplicating, so saving the same list again duplicates
            // its entries.
            municipalities.addAll(list)
        }
        /**
         * Add a list of stations to cache
         */
        fun saveStations(list: List<Station>) {
            stations.addAll(list)
        }

        /**
         * Save ICQAStateDTO object
         */
        fun saveIcqaState(item: ICQAStateDTO) {
            // Replaces the previous state.
            icqaStateAll = item
        }


    }
}
