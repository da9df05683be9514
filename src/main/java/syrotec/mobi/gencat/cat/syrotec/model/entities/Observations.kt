/*
 * Wraps a single CA string that may be null, so readers must handle the null case.
 */
package syrotec.mobi.gencat.cat.syrotec.model.entities

class Observations (
    val CA : String?
){

}
