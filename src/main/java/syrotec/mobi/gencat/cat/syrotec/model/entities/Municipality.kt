/*
 * Holds a municipality's id, nom, zona, coordenades string, comarques number and
 * latitude/longitude, all read-only after construction.
 */
package syrotec.mobi.gencat.cat.syrotec.model.entities

class Municipality (val id : Int, val nom : String, val zona : Int, val coordenades : String,
                    val comarques : Long, val lat : Double, val lon : Double ) {
}
