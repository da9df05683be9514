/*
 * Read-only pairing of an abbreviation string with its Translations name.
 */
package syrotec.mobi.gencat.cat.syrotec.model.entities

class ContaminantsEstacio(val abbr: String, val nom: Translations)
