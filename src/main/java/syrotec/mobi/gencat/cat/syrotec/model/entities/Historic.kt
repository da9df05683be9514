/*
 * Stores one historic reading as a data string, a numeric valor and a qualitat string, and is
 * Serializable so it can be written to object streams.
 */
package syrotec.mobi.gencat.cat.syrotec.model.entities

import java.io.Serializable

class Historic (val data : String, val valor : Double, val qualitat : String) : Serializable{
}
