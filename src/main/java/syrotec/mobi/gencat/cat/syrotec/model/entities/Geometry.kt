/*
 * Pairs a Coordinates3D value with a type string, and neither can be reassigned after
 * construction.
 */
package syrotec.mobi.gencat.cat.syrotec.model.entities

class Geometry (val coordinates : Coordinates3D, val type : String) {

}
