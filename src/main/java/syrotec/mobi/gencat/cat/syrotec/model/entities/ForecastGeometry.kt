/*
 * Holds a type string, with coordinates kept as one String, not numbers.
 */
package syrotec.mobi.gencat.cat.syrotec.model.entities

class ForecastGeometry(val type: String, val coordinates: String)
