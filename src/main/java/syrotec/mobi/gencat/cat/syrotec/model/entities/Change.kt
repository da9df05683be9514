/*
 * Holds one mutable subject string, which starts empty rather than null.
 */
package syrotec.mobi.gencat.cat.syrotec.model.entities

class Change {
    var subject: String = ""
}
