/*
 * Pairs a lang string with a literal string, both read-only.
 */
package syrotec.mobi.gencat.cat.syrotec.model.entities

class ForecastDescription(val lang: String, val literal: String)
