/*
 * Links a Municipality to a Station, and either reference can be reassigned after construction.
 */
package syrotec.mobi.gencat.cat.syrotec.model.entities

class MunicipalityStation(var municipality: Municipality, var station: Station) {
}
