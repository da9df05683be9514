/*
 * Serializable reading of one contaminant, with display formatting of its abbreviation and integer
 * parsing of its value. The companion holds the ten abbreviations that the label method
 * recognises, plus five quality codes.
 */
package syrotec.mobi.gencat.cat.syrotec.model.entities

import java.io.Serializable

class Contaminant(val abbr: String, val id: String, val nom: Translations, val valor: String?, val um: String, val qualitat: String?, val historic: List<Historic>?, val securityValue: Int, val alertValue: Int) : Serializable {
    companion object {
        val ABBR_C6H6 = "C6H6"
        val ABBR_NO2 = "NO2"
        val ABBR_SO2 = "SO2"
        val ABBR_CO = "CO"
        val ABBR_O3 = "O3"
        val ABBR_PM10 = "PM10"
        val ABBR_H2S = "H2S"
        val ABBR_HCL = "HCl"
        val ABBR_CL2 = "Cl2"
        val ABBR_PM25 = "PM2.5"
        val QUALITY_GOOD = "bona"
        val QUALITY_REGULAR = "regular"
        val QUALITY_BAD = "pobre"
        val QUALITY_NO_MEASUREMENT = "no_mesura"
        val QUALITY_UNAVAILABLE = "no_disponible"
    }

    /**
     * Wraps each subscript digit in a small element, so NO2 keeps NO and puts its 2 in small text.
     * CO, PM10, HCl and PM2.5 pass unchanged, and any unknown abbr gives an empty string.
     */
    fun getValueWithSubIndexToHtml(): String {
        return when (abbr) {
            ABBR_C6H6 -> "C<small>6</small>H<small>6</small>"
            ABBR_NO2 -> "NO<small>2</small>"
            ABBR_SO2 -> "SO<small>2</small>"
            ABBR_CO -> ABBR_CO
            ABBR_O3 -> "O<small>3</small>"
            ABBR_PM10 -> ABBR_PM10
            ABBR_H2S -> "H<small>2</small>S"
            ABBR_HCL -> ABBR_HCL
            ABBR_CL2 -> "Cl<small>2</small>"
            ABBR_PM25 -> ABBR_PM25
            else -> ""
        }
    }


    /**
     * Null or "-" gives -1. Any other text is parsed as a double and truncated, so "23.7" gives
     * 23. Non-numeric text throws NumberFormatException.
     */
    fun getValueInt(): Int {
        return if (valor != null && !valor.contentEquals("-")) {
            valor.toDouble().toInt()
        } else
            -1
    }
}
