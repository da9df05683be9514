/*
 * Immutable pair of an integer nameResourceId and a serverCode string.
 */
package syrotec.mobi.gencat.cat.syrotec.model.entities

class AirshipTag(val nameResourceId: Int, val serverCode: String)
