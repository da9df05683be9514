/*
 * Read-only record of a type, string id, Properties and Geometry.
 */
package syrotec.mobi.gencat.cat.syrotec.model.entities

class Feature(val type: String, val id: String, val properties: Properties, val geometry: Geometry)
