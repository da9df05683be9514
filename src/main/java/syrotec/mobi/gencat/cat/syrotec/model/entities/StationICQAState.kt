/*
 * Holds a station's update date, quality string, Zone and list of Contaminant values, all
 * read-only.
 */
package syrotec.mobi.gencat.cat.syrotec.model.entities

class StationICQAState(
    val dateUpdate: String,
    val quality: String,
    val zone: Zone,
    val contaminantsList: List<Contaminant>
)
