/*
 * Groups one feature's read-only properties: identifying and location strings, elevation,
 * qualitat, a Zone, and two separate contaminant lists.
 */
package syrotec.mobi.gencat.cat.syrotec.model.entities

/**
 * codiPostal is typed Any? and may be null, so callers must check its runtime type before using
 * it; every other field is non-null.
 */
class Properties (
    val codiPostal : Any?,
    val dataActualitzacio : String,
    val dataInst : String,
    val direccio : String,
    val elevacio : Int,
    val fontEmissio : String,
    val grauUrbanitzacio : String,
    val id : String,
    val localitat : String,
    val nom : String,
    val qualitat : String,
    val contaminants : List<Contaminant>,
    val contaminantsEstacio : List<ContaminantsEstacio>,
    val zona : Zone
){

}
