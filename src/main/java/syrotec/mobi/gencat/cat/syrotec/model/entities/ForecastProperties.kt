/*
 * Holds four read-only, non-null strings: a poly colour, a qualitat value, a line colour and a
 * nom.
 */
package syrotec.mobi.gencat.cat.syrotec.model.entities

class ForecastProperties(val polyColor : String, val qualitat : String, val lineaColor : String, val nom : String) {
}
