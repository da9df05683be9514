/*
 * Read-only record whose valorSeguretat and valorAlerta default to null when omitted.
 */
package syrotec.mobi.gencat.cat.syrotec.model.entities

class ContaminantResponse(val abbr: String, val id: String, val valorSeguretat: Long? = null, val valorAlerta: Long? = null, val ordre: Long, val nom: List<Nom>)
