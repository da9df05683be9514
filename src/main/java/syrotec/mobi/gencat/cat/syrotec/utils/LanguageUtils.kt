/*
 * Stores the chosen language code, reports it to the Urban Airship channel and applies it to the
 * app locale.
 */
package syrotec.mobi.gencat.cat.syrotec.utils

import syrotec.mobi.gencat.cat.syrotec.model.DataStorageManager

import android.app.Activity

import com.urbanairship.UAirship

import java.util.Locale

class LanguageUtils {

    companion object {
        val CA = "ca"
        val ES = "es"
        val EN = "en"

        fun setIdioma(lang: String, dataStorageManager: DataStorageManager) {
            //  Acutalizamos sharedPref
            dataStorageManager.saveItem("idioma", lang)
            //  Actualizamos urban airship
            UAirship.shared().channel.editAttributes().setAttribute("UA_LANGUAGE", lang).apply()
        }

        fun getIdioma(dataStorageManager: DataStorageManager): String {
            //   Obtenemos idioma de sharedPref
            var idiomaAGuardar = dataStorageManager.getStringItem("idioma")
            // Si no hay, establecemos el del movil
            if (idiomaAGuardar == null) {
                // Falls back to the device default language; this fallback is returned but not
                // saved.
                idiomaAGuardar = Locale.getDefault().language
            }

            return idiomaAGuardar
        }

        fun applyLocaleFromStorage(dataStorageManager: DataStorageManager) {
            //   Obtenemos idioma de sharedPref
            var idiomaAGuardar = dataStorageManager.getStringItem("idioma")
            if (idiomaAGuardar != null) {
                // Sets only the default Locale and leaves any activity's resource configuration as
                // it is.
                Locale.setDefault(Locale(idiomaAGuardar))
            }
        }

        /**
         * Applies the language right away: it updates the default locale and the activity's
         * resource configuration, then recreates the activity so its views reload strings. Storage
         * is left unchanged, so the choice lasts across launches only if setIdioma also saved it.
         */
        fun changeLanguageAndApply(language: String, activity: Activity) {

            val myLocale = Locale(language)
            Locale.setDefault(myLocale)
            val resources = activity.resources
            val conf = resources.configuration
            conf.setLocale(myLocale)
            resources.updateConfiguration(conf, resources.displayMetrics)
            activity.recreate()

        }
    }
}
