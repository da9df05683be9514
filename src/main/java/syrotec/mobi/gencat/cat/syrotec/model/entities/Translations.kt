/*
 * Holds four read-only strings keyed ca, en, es and oc, and is Serializable so it can be written
 * to object streams.
 */
package syrotec.mobi.gencat.cat.syrotec.model.entities

import java.io.Serializable

class Translations(val ca: String, val en: String, val es: String, val oc: String) : Serializable{
}
