/*
 * Runs a three-page onboarding pager covering location, forecast info and notifications. The
 * pager's isPagingEnabled is switched off, so the Next and Previous buttons move currentItem, and
 * onPageSelected restyles those buttons and shows or hides the municipality selector for each
 * page. On creation the activity reads the comesFromSettings extra, builds the pager and asks for
 * location permission if location is not active; PermissionUtils then calls back
 * onPermissionLocationAccepted, which stores the nearest station as the current position.
 * Selecting page 2 opens a notifications dialog that subscribes or unsubscribes push tags, and
 * pressing Next on the last page finishes the activity, opening MainActivity first unless it was
 * launched from settings.
 */
package syrotec.mobi.gencat.cat.syrotec.controllers.presentation

import syrotec.mobi.gencat.cat.syrotec.MainActivity
import syrotec.mobi.gencat.cat.syrotec.R
import syrotec.mobi.gencat.cat.syrotec.controllers.presentation.adapter.PresentationPagerAdapter
import syrotec.mobi.gencat.cat.syrotec.controllers.presentation.fragments.PresentationForecastInfoFragment
import syrotec.mobi.gencat.cat.syrotec.controllers.presentation.fragments.PresentationLocationFragment
import syrotec.mobi.gencat.cat.syrotec.controllers.presentation.fragments.PresentationNotificationsFragment
import syrotec.mobi.gencat.cat.syrotec.databinding.PresentationActivityBinding
import syrotec.mobi.gencat.cat.syrotec.model.DataStorageManager
import syrotec.mobi.gencat.cat.syrotec.model.entities.MunicipalityStation
import syrotec.mobi.gencat.cat.syrotec.utils.FavoriteUtils
import syrotec.mobi.gencat.cat.syrotec.utils.GeolocationUtils
import syrotec.mobi.gencat.cat.syrotec.utils.LanguageUtils
import syrotec.mobi.gencat.cat.syrotec.utils.MunicipalityUtils
import syrotec.mobi.gencat.cat.syrotec.utils.PermissionUtils
import syrotec.mobi.gencat.cat.syrotec.utils.PushNotificationsUtils
import syrotec.mobi.gencat.cat.syrotec.utils.hideKeyboard

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.AutoCompleteTextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.urbanairship.UAirship

import kotlin.reflect.KClass

class PresentationActivity : AppCompatActivity(), ViewPager.OnPageChangeListener,
    PermissionUtils.PermissionListener {
    private lateinit var binding: PresentationActivityBinding
    lateinit var dataStorageManager: DataStorageManager
    private lateinit var adapter: PresentationPagerAdapter
    /**
     * The list order fixes the page indices 0, 1 and 2 that onPageSelected switches on, so
     * reordering it changes which page gets which button setup.
     */
    private lateinit var onPresentationFragments: MutableList<KClass<out Fragment>>

    companion object {
        // The intent carries no extras, so an activity started this way keeps comesFromSettings
        // false.
        fun newInstance(context: Context): Intent {
            return Intent(context, PresentationActivity::class.java)
        }
    }

    lateinit var permissionUtils: PermissionUtils
    /**
     * When true, finishing does not start MainActivity and the notifications dialog is never
     * shown.
     */
    var comesFromSettings: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PresentationActivityBinding.inflate(this.layoutInflater)
        this.setContentView(binding.root)


        permissionUtils = PermissionUtils()
        supportActionBar!!.hide()
        this.dataStorageManager = DataStorageManager(this)

        this.intent?.let {
            if (it.extras != null) {
                // A missing key yields null and falls back to false, but a value of another type
                // makes the cast throw.
                comesFromSettings = it.extras!!.get("comesFromSettings") as Boolean? ?: false
            }
        }

        // Runs after permissionUtils and dataStorageManager are assigned, because
        // permissionLogical and the dialog use them.
        this.initResources()
    }


    private fun initResources() {
        this.configureAdapter()
        this.configureNavigationButtons()
        this.permissionLogical()
    }

    private fun configureAdapter() {
        this.onPresentationFragments =
            mutableListOf(
                PresentationLocationFragment::class,
                PresentationForecastInfoFragment::class,
                PresentationNotificationsFragment::class
            )

        this.adapter = PresentationPagerAdapter(this.supportFragmentManager, this.onPresentationFragments)
        binding.activityPresentationVP.adapter = this.adapter
        binding.activityPresentationVP.isPagingEnabled = false

        binding.activityPresentationCI.setViewPager(binding.activityPresentationVP)

        binding.activityPresentationVP.addOnPageChangeListener(this)
    }

    private fun configureNavigationButtons() {
        binding.activityPresentationNextBT.setOnClickListener { view ->
            view.hideKeyboard()
            // Example: on page 2 of 3, currentItem++ asks for 3, ViewPager clamps it back to 2, it
            // equals lastPage and the activity finishes.
            val lastPage = binding.activityPresentationVP.currentItem
            binding.activityPresentationVP.currentItem++

            // The pager did not advance: the last page was already shown
            if (binding.activityPresentationVP.currentItem == lastPage) {
                if (!this.comesFromSettings) {
                    this.startActivity(Intent(this, MainActivity::class.java))
                }

                this.finish()
            }
        }
        binding.activityPresentationPrevBT.setOnClickListener { view ->
            view.hideKeyboard()
            // On page 0 the decrement is clamped to 0 by ViewPager; the button is hidden there
            // anyway.
            binding.activityPresentationVP.currentItem--
        }
    }

    /**
     * Empty bodies satisfy the listener interface; only page selection matters here.
     */
    override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
    ) {
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageSelected(position: Int) {
        val municipalityStationSelector =
            this.findViewById<AutoCompleteTextView>(R.id.autoCompleteMunicipalityStation)

        // Next is disabled on page 0 and nothing in this class enables it again for that page.
        if (position == 0) {
            binding.activityPresentationNextBT.isEnabled = false
            binding.activityPresentationPrevBT.visibility = View.GONE
            municipalityStationSelector.visibility = View.VISIBLE
        }

        if (position != 0) {
            binding.activityPresentationPrevBT.visibility = View.VISIBLE
        }

        // Page 1 leaves Next's enabled state and style as they were and sets its "next" text
        // below, and page 2 keeps the accept text set below instead of "next".
        if (position != 1) {
            binding.activityPresentationNextBT.isEnabled = true
            binding.activityPresentationNextBT.setTextAppearance(
                this,
                R.style.OnBoardingNextPrevious
            )
            if (position != 2) {
                binding.activityPresentationNextBT.text = this.getString(R.string.next_button)
            }
        }

        if (position == 1) {
            municipalityStationSelector.visibility = View.GONE
            binding.activityPresentationNextBT.text = this.getString(R.string.next_button)
        }

        // Page 2 thus ends with Previous visible, Next enabled in the OnBoardingNextPrevious style
        // with the accept text, and the dialog opened each time the page is selected.
        if (position == 2) {
            binding.activityPresentationNextBT.text = this.getString(R.string.accept_legal)
            this.showDialog(this.getString(R.string.title_config_notis_pop_up))
        }
    }

    private fun permissionLogical() {
        // The permission dialog is requested only when location is not already active.
        if (!permissionUtils.isLocationActive(this)) {
            permissionUtils.callDialogPermission(this)
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // PermissionUtils maps the grant results to onPermissionLocationAccepted or
        // onPermissionLocationRejected on this listener.
        permissionUtils.onRequestPermissionsResult(requestCode, grantResults, this)
    }


    override fun onPermissionLocationAccepted() {
        GeolocationUtils.getLocation(this)

        // The current position is stored only if a location is available right after getLocation
        // returns; otherwise nothing is saved.
        if (GeolocationUtils.lastObtainedGeoLocation != null) {
            val stationCode = GeolocationUtils.getNearestStationOfMyPosition(null)
            FavoriteUtils.setCurrentPosition(
                MunicipalityStation(
                    MunicipalityUtils.getMunicipiWildCard(),
                    stationCode
                )
            )
        }
    }

    /**
     * Rejection stores nothing, so no current position is set from location.
     */
    override fun onPermissionLocationRejected() {

    }

    fun showDialog(title: String) {

        if (!this.comesFromSettings) {
            val builder = AlertDialog.Builder(this)
            builder.setTitle(title)
            builder.setMessage(this.getString(R.string.enable_notifications_settings))
            // Back and outside taps cannot dismiss it, so the user must answer Si or No.
            builder.setCancelable(false)
            builder.setPositiveButton(
                "Si"
            ) { dialog, _ ->
                UAirship.shared().pushManager.userNotificationsEnabled = true

                // The channel's UA_LANGUAGE attribute is set from the language held in
                // dataStorageManager.
                UAirship.shared().channel.editAttributes()
                    .setAttribute("UA_LANGUAGE", LanguageUtils.getIdioma(dataStorageManager))
                    .apply()

                //ALTA PUSH NOTIFICATION
                PushNotificationsUtils.buildZoneCode(FavoriteUtils.getAllUserFavorites()[0])
                // The zone code comes from the first saved favourite, so at least one favourite
                // must exist; the user is then subscribed to general, the server codes of the
                // first three contaminants and aroundMe.
                PushNotificationsUtils.suscribeToTag(PushNotificationsUtils.general)
                PushNotificationsUtils.suscribeToTag(PushNotificationsUtils.contaminants[0].serverCode)
                PushNotificationsUtils.suscribeToTag(PushNotificationsUtils.contaminants[1].serverCode)
                PushNotificationsUtils.suscribeToTag(PushNotificationsUtils.contaminants[2].serverCode)
                PushNotificationsUtils.suscribeToTag(PushNotificationsUtils.aroundMe)
                dialog.dismiss()
            }
            // No unsubscribes only the general tag; any other tags keep their current state.
            builder.setNegativeButton("No") { dialog, _ ->
                PushNotificationsUtils.unsuscribeToTag(PushNotificationsUtils.general)
                dialog.dismiss()
            }

            val alertDialog: AlertDialog = builder.create()
            alertDialog.show()
        }
    }
}
