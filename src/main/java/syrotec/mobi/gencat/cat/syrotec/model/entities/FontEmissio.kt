/*
 * Read-only record of a string id and a list of Nom entries.
 */
package syrotec.mobi.gencat.cat.syrotec.model.entities

class FontEmissio(val id: String, val nom: List<Nom>)
