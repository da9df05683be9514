package syrotec.mobi.gencat.cat.syrotec.controllers.stations_map

/**
 * Classe que conté els estats actuals del filtrat per marcadors a mostrar en el mapa
 */
object MapFilterSelection {
    /**
     * Null means no pollutant filter; it starts equal to FILTER_ALL, so the map opens showing
     * every station.
     */
    var selection :String? = MapFilterStates.FILTER_ALL
}
