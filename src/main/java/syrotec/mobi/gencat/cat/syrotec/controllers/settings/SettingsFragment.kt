/*
 * Builds the settings screen. On view creation it inflates the binding and builds the language
 * names. While the fragment is attached, it also creates the storage manager, fills the table of
 * web page paths, and wires the language spinner and the option rows. The storage manager must
 * exist before configureSpinner and configureOptions run, because both read stored preferences
 * from it. Option rows forward taps to checkboxes, check the location permission, open the
 * presentation activity or ask the parent container fragment to navigate, while checkbox changes
 * subscribe or unsubscribe push tags. The version name and the Airship channel id are shown last.
 */
package syrotec.mobi.gencat.cat.syrotec.controllers.settings

import syrotec.mobi.gencat.cat.syrotec.MainActivity
import syrotec.mobi.gencat.cat.syrotec.R
import syrotec.mobi.gencat.cat.syrotec.controllers.presentation.PresentationActivity
import syrotec.mobi.gencat.cat.syrotec.databinding.FragmentSettingsBinding
import syrotec.mobi.gencat.cat.syrotec.model.DataStorageManager
import syrotec.mobi.gencat.cat.syrotec.model.entities.MunicipalityStation
import syrotec.mobi.gencat.cat.syrotec.utils.FavoriteUtils
import syrotec.mobi.gencat.cat.syrotec.utils.GeolocationUtils
import syrotec.mobi.gencat.cat.syrotec.utils.LanguageUtils
import syrotec.mobi.gencat.cat.syrotec.utils.MunicipalityUtils
import syrotec.mobi.gencat.cat.syrotec.utils.PushNotificationsUtils

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

import com.urbanairship.UAirship

/**
 * Fragment que mostra el contingut d'opcions relacionades amb configuracions diverses
 */
class SettingsFragment : Fragment() {

    private var _binding: FragmentSettingsBinding? = null
    /**
     * Non-null view of _binding; it throws if read before onCreateView inflates it or after
     * onDestroyView clears it, so listeners must not run once the view is gone.
     */
    private val binding get() = _binding!!

    /**
     * Set only inside the attached check in onCreateView; configureSpinner and configureOptions
     * read it, so they must run after it is created.
     */
    private lateinit var dataStorageManager: DataStorageManager

    /**
     * Table from page index (0 legal notice, 1 data managing advice, 2 accessibility policy, 3
     * licenses, as filled by webViewPaths) to a map from language code to an asset URL.
     */
    var listaWebViews = HashMap<Int, HashMap<String, String>>()

    private lateinit var languages: MutableList<String>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSettingsBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // The order here fixes spinner positions (0 Catalan, 1 Spanish, 2 English), which
        // onItemSelected relies on when it maps a position to a language code.
        languages = mutableListOf(getString(R.string.catalan_language), getString(R.string.spanish_language), getString(R.string.english_language))

        // Throws a ClassCastException if the host is not MainActivity; the spinner and the
        // permission request both need this activity.
        val main = requireActivity() as MainActivity

        // Només configurem la pantalla si el fragment continua afegit a l'activitat
        if (activity != null && this.isAdded && _binding != null) {
            dataStorageManager = DataStorageManager(main)

            // Fills listaWebViews before any listener can read it.
            webViewPaths()

            configureSpinner(main)
            configureOptions(main)
        }

        // Runs even when the attached check fails, since it needs only the context and not the
        // storage manager.
        binding.versionText.text = getAppVersion(requireContext())

        binding.identificatorText.setText(getAirshipId())

        return root
    }

    private fun configureOptions(main: MainActivity) {
        binding.locationConfigLayout.setOnClickListener {

            // Checked on every tap, so a permission granted or revoked outside the app is seen on
            // the next tap.
            val tienePermiso = ContextCompat.checkSelfPermission(
                requireContext(),
                Manifest.permission.ACCESS_FINE_LOCATION
            )

            if(tienePermiso == PackageManager.PERMISSION_GRANTED){
                Toast.makeText(requireContext(), requireContext().getString(R.string.permission_ok), Toast.LENGTH_SHORT).show()
            }else{
                // Requested through the activity, so the result arrives in the activity's
                // permission callback with request code 150, not in this fragment.
                ActivityCompat.requestPermissions(
                    main,
                    arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION
                    ), 150
                )
            }

        }

        binding.locationCheckLayout.setOnClickListener{
            // performClick toggles the checkbox, which runs its checked-change listener below, so
            // tapping the row and tapping the box behave the same.
            binding.locationCheck.performClick()
        }

        binding.presentationLayout.setOnClickListener {
            val i = Intent(requireActivity(), PresentationActivity::class.java)
            i.putExtra("comesFromSettings", true)
            startActivity(i)
        }

        // Each navigation row casts parentFragment; the cast throws if this fragment is not nested
        // in a SettingsContainerFragment.
        binding.legalLayout.setOnClickListener {
            (parentFragment as SettingsContainerFragment).goToLegalNotice()
        }

        binding.personalDataLayout.setOnClickListener {
            (parentFragment as SettingsContainerFragment).goToDataManaging()
        }

        binding.accessibilityLayout.setOnClickListener {
            (parentFragment as SettingsContainerFragment).goToAccPolicy()
        }

        binding.licenseLayout.setOnClickListener {
            (parentFragment as SettingsContainerFragment).goToLicences()
        }

        binding.notificationsCheckLayout.setOnClickListener {
            binding.notificationsCheck.performClick()
        }

        // Si tenim les notificacions actives configurem també les seves preferències
        val notiActived = dataStorageManager.getBooleanItem(PushNotificationsUtils.general, false)
        // The stored flag is applied before the listener is attached below, so restoring the
        // checkbox does not resubscribe the tag or change the Airship setting.
        if (notiActived) {
            binding.notificationsCheck.setChecked(true)
            binding.configureNotificationsLayout.visibility = View.VISIBLE
        }

        // Listener del botó que configura l'activació de les notificacions
        binding.notificationsCheck.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                binding.configureNotificationsLayout.visibility = View.VISIBLE
                PushNotificationsUtils.suscribeToTag(PushNotificationsUtils.general)
            } else {
               binding.configureNotificationsLayout.visibility = View.GONE
                PushNotificationsUtils.unsuscribeToTag(PushNotificationsUtils.general)
            }
            // Runs for both states, so Airship's user-notification switch always matches the
            // checkbox after the tag change.
            UAirship.shared().pushManager.isUserNotificationsEnabled = isChecked
        }


        // Preferències de localització
        // Si tenim actives les notificacions d'estar a prop, marquem el check
        val locNotiActived = dataStorageManager.getBooleanItem(PushNotificationsUtils.aroundMe, false)
        // As with the general flag, this is restored before the listener exists, so creating the
        // screen causes no subscription or position change.
        if (locNotiActived) {
            binding.locationCheck.setChecked(true)
        }
        // Listener que gestiona l'estat del nostre botó d'activar la recepció de notificacions d'estar a prop
        binding.locationCheck.setOnCheckedChangeListener { buttonView, isChecked ->
            if (isChecked) {
                PushNotificationsUtils.suscribeToTag(PushNotificationsUtils.aroundMe)
                // Si ja tenim una localització, assignem l'estació més propera com a posició actual
                if(GeolocationUtils.lastObtainedGeoLocation != null){
                    // Reached only with a known last location; the station found becomes the
                    // current position, paired with the wildcard municipality.
                    val location = GeolocationUtils.getNearestStationOfMyPosition(null)
                    FavoriteUtils.setCurrentPosition(MunicipalityStation(MunicipalityUtils.getMunicipiWildCard(), location))
                }
            } else {
                PushNotificationsUtils.unsuscribeToTag(PushNotificationsUtils.aroundMe)
                // Unchecking clears the current position as well as the tag.
                FavoriteUtils.setCurrentPosition(null)
            }
        }

        binding.configureNotificationsLayout.setOnClickListener {
            (parentFragment as SettingsContainerFragment).goToNotificationsSettings()
        }

    }

    /**
     * Funció que configura el spinner encarregat de canviar l'idioma
     */
    private fun configureSpinner(main: MainActivity) {
        // Configurem el nostre spinner amb els valors descrits
        val spinnerArrayAdapter = ArrayAdapter(
            requireContext(),
            R.layout.spinner_item_layout,
            languages
        )
        binding.spinnerList.adapter = spinnerArrayAdapter

        // Seleccionem l'idioma segons la preferencia de l'usuari
        when (LanguageUtils.getIdioma(dataStorageManager)) {
            "ca" -> {
                // A stored code other than these three matches no branch and leaves the spinner on
                // its default first item, Catalan.
                binding.spinnerList.setSelection(
                    spinnerArrayAdapter.getPosition(
                        getString(R.string.catalan_language)
                    )
                )
            }
            "es" -> {
                binding.spinnerList.setSelection(
                    spinnerArrayAdapter.getPosition(
                        getString(R.string.spanish_language)
                    )
                )
            }
            "en" -> {
                binding.spinnerList.setSelection(
                    spinnerArrayAdapter.getPosition(
                        getString(R.string.english_language)
                    )
                )

            }
        }

        // Si canvia l'idioma l'apliquem i desem la nova preferencia
        binding.spinnerList.setOnItemSelectedListener(object : AdapterView.OnItemSelectedListener {
            // The spinner also calls this for the selection set above once the view is laid out.
            // Comparing against the stored code keeps that call, and any reselection of the
            // current language, from reapplying it.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                when (position) {
                    0 -> {
                        if (LanguageUtils.getIdioma(dataStorageManager) != LanguageUtils.CA) {
                            // Applies the language through the activity first, then stores the
                            // code so later getIdioma reads see it.
                            LanguageUtils.changeLanguageAndApply(
                                LanguageUtils.CA,
                                main
                            )

                            LanguageUtils.setIdioma(LanguageUtils.CA, dataStorageManager)
                        }
                    }
                    1 -> {

                        if (LanguageUtils.getIdioma(dataStorageManager) != LanguageUtils.ES) {

                            LanguageUtils.changeLanguageAndApply(
                                LanguageUtils.ES,
                                main
                            )

                            LanguageUtils.setIdioma(LanguageUtils.ES, dataStorageManager)
                        }

                    }
                    2 -> {
                        if (LanguageUtils.getIdioma(dataStorageManager) != LanguageUtils.EN) {

                            LanguageUtils.changeLanguageAndApply(
                                LanguageUtils.EN,
                                main
                            )

                            LanguageUtils.setIdioma(LanguageUtils.EN, dataStorageManager)
                        }
                    }
                }
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
                // No fem res si no es selecciona res
            }
        })

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view references so the fragment does not keep the destroyed view; any later
        // use of binding throws.
        _binding = null
    }

    /**
     * Funció que arranca el webview amb el contingut desitjat segons l'idioma
     */
    private fun startWebView(index: Int) {
        val i = Intent(context, SettingsWebView::class.java).apply{

            val helper = WebViewHelper(listaWebViews)
            val path = helper.getWebView(index, LanguageUtils.getIdioma(dataStorageManager))

            if(index == 0){
                putExtra("toolbarTitle", getString(R.string.legal_settings))
            }
            else if(index == 1){
                putExtra("toolbarTitle", getString(R.string.data_managing_advice))
            }
            else if(index == 2){
                putExtra("toolbarTitle", getString(R.string.settings_accessibility_policy))
            }
            else if(index == 3){
                 putExtra("toolbarTitle", getString(R.string.pods_title))
             }

            putExtra("path", path)
        }
        startActivity(i)
    }

    /**
     * Funció que assigna els paths per carregar el contingut de la pantalla al webview
     */
    private fun webViewPaths() {
        // Each inner map is keyed by the same language codes that getIdioma returns, so a lookup
        // by index and current language yields one asset URL.
        val avisLegalList = HashMap<String, String>().apply{
            put(LanguageUtils.CA, "file:///android_asset/www/avis_legal_cat.htm")
            put(LanguageUtils.ES, "file:///android_asset/www/avis_legal_es.htm")
            put(LanguageUtils.EN, "file:///android_asset/www/avis_legal_en.htm")}

        val dataManagingAdviceList = HashMap<String, String>().apply{
            put(LanguageUtils.CA, "file:///android_asset/www/data_managing_advice_cat.htm")
            put(LanguageUtils.ES, "file:///android_asset/www/data_managing_advice_es.htm")
            put(LanguageUtils.EN, "file:///android_asset/www/data_managing_advice_en.htm")}

        val accessibilityPolicyList = HashMap<String, String>().apply{
            put(LanguageUtils.CA, "file:///android_asset/www/accessibility_policy_cat.htm")
            put(LanguageUtils.ES, "file:///android_asset/www/accessibility_policy_es.htm")
            put(LanguageUtils.EN, "file:///android_asset/www/accessibility_policy_en.htm")}

        val licensesList = HashMap<String, String>().apply{
            // The license page uses one file for all three languages.
            put(LanguageUtils.CA, "file:///android_asset/www/licenses.html")
            put(LanguageUtils.ES, "file:///android_asset/www/licenses.html")
            put(LanguageUtils.EN, "file:///android_asset/www/licenses.html")}


        // Indices 0 to 3 are the only keys; any other index has no entry.
        listaWebViews[0] = avisLegalList
        listaWebViews[1] = dataManagingAdviceList
        listaWebViews[2] = accessibilityPolicyList
        listaWebViews[3] = licensesList
    }

    /**
     * Funció que obté l'identificador del canal d'airship, o buit si no n'hi ha
     */
    private fun getAirshipId(): String{
        // The Elvis operator falls back to an empty string when the channel has no id yet, so the
        // text field shows nothing rather than failing.
        return UAirship.shared().channel.id ?: ""
    }

    /**
     * Funció que utilitzarem per obtenir la versió de l'app
     */
    private fun getAppVersion(context: Context): String {
        var result = ""
        try {
            // On NameNotFoundException the stack trace is printed and the empty initial value is
            // returned.
            result = context.packageManager.getPackageInfo(context.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            e.printStackTrace()
        }
        return result
    }


}
