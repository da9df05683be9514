/*
 * Describes a station with its location, activity status and observations, plus a mutable
 * icqaState that stays null until one is assigned.
 */
package syrotec.mobi.gencat.cat.syrotec.model.entities

/**
 * imageResource sits outside the constructor, so every instance starts with null and it must be
 * set separately; codiPostal and dataBaixa are Any? and may be null.
 */
class Station (
    val id : String,
    val nom : String,
    val direccio : String,
    val localitat : Long,
    val codiPostal : Any?,
    val fontEmissio : String,
    val grauUrbanitzacio : String,
    val dataInst : String,
    val dataBaixa : Any?,
    val activa : Boolean,
    val zona : Int,
    val observacions : Observations,
    val lat : Double,
    val lon : Double,
    val alt : Double,
    var icqaState: StationICQAState?
) {
    //Not in JSON
    var imageResource: Int? = null
}
