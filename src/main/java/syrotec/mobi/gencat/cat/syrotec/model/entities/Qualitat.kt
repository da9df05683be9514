/*
 * Holds a qualitat id, an area colour, a poi string and a list of Nom entries.
 */
package syrotec.mobi.gencat.cat.syrotec.model.entities

class Qualitat (
    val id : String,
    val areaColor: String,
    val poi : String,
    val nom : List<Nom>
){}
