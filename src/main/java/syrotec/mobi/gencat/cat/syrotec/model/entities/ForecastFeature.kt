/*
 * Like Feature, but its id is a Long and it uses forecast types.
 */
package syrotec.mobi.gencat.cat.syrotec.model.entities

class ForecastFeature(val type: String, val id: Long, val properties: ForecastProperties, val geometry: ForecastGeometry)
