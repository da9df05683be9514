/*
 * Holds a zone's id and nom as read-only, non-null strings.
 */
package syrotec.mobi.gencat.cat.syrotec.model.entities

class Zone (
    val id : String,
    val nom : String
){}
