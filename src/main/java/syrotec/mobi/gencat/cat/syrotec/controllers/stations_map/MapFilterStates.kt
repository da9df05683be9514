package syrotec.mobi.gencat.cat.syrotec.controllers.stations_map

/**
 * Companion object amb les diferents possibilitats de filtres
 */
data class MapFilterStates(var selection: Int){
    /**
     * These are mutable vars, so reassigning one changes what every stored selection is compared
     * against.
     */
    companion object{
        var FILTER_O3 = "O3"
        var FILTER_NO2 = "NO2"
        var FILTER_PM10 = "PM10"
        /**
         * Null stands for "all"; the filter screen compares selections by equality, so a null
         * selection checks the "all" button.
         */
        var FILTER_ALL: String? = null
    }
}
