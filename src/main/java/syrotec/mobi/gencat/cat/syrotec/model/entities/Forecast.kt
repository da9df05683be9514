/*
 * Read-only forecast record; its three date fields are kept as plain strings.
 */
package syrotec.mobi.gencat.cat.syrotec.model.entities

class Forecast(val type: String, val descripcio: List<ForecastDescription>, val dataCreacio: String, val dataValidesa: String, val diaPrediccio: String, val features: List<ForecastFeature>)
