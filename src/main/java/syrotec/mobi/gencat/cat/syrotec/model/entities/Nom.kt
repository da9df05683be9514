package syrotec.mobi.gencat.cat.syrotec.model.entities

/**
 * One name, tagged with a language code.
 */
class Nom(val lang: String, val literal: String)
