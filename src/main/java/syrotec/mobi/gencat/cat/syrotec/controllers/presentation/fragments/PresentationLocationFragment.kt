/*
 * Onboarding page where the user picks a municipality in an autocomplete field; a picked name is
 * mapped back to its Municipality, paired with the nearest station and saved as a user favorite.
 * When the activity comesFromSettings the field is hidden and Next is simply enabled. Otherwise
 * selectedMunicipality decides whether Next is enabled, and a text watcher clears it once the text
 * stops matching the picked name.
 */
package syrotec.mobi.gencat.cat.syrotec.controllers.presentation.fragments

import syrotec.mobi.gencat.cat.syrotec.R
import syrotec.mobi.gencat.cat.syrotec.controllers.presentation.PresentationActivity
import syrotec.mobi.gencat.cat.syrotec.controllers.presentation.adapter.MunicipalityAutocompleteAdapter
import syrotec.mobi.gencat.cat.syrotec.databinding.PresentationLocationFragmentBinding
import syrotec.mobi.gencat.cat.syrotec.model.DataStorageManager
import syrotec.mobi.gencat.cat.syrotec.model.entities.Municipality
import syrotec.mobi.gencat.cat.syrotec.model.entities.MunicipalityStation
import syrotec.mobi.gencat.cat.syrotec.utils.FavoriteUtils
import syrotec.mobi.gencat.cat.syrotec.utils.GeolocationUtils
import syrotec.mobi.gencat.cat.syrotec.utils.MunicipalityUtils

import android.content.res.TypedArray
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.TextView

import androidx.fragment.app.Fragment

class PresentationLocationFragment : Fragment() {

    private var _binding: PresentationLocationFragmentBinding? = null
    private val binding: PresentationLocationFragmentBinding get() = _binding!!
    lateinit  var presentationActivity: PresentationActivity
    lateinit var municipalities: MutableList<Municipality>
    /**
     * Set only on the non-settings path, which is also the only path that attaches the listeners
     * using it.
     */
    lateinit var adapter: MunicipalityAutocompleteAdapter
    private var selectedMunicipality: Municipality? = null
    val layoutId: Int
        get() = R.layout.presentation_location_fragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = PresentationLocationFragmentBinding.inflate(inflater, container, false)
        presentationActivity = requireActivity() as PresentationActivity
        // Must run after presentationActivity is assigned, since it reads comesFromSettings;
        // selectedMunicipality is still null here, so a normal run starts with Next disabled.
        enableDisableNextButton()
        if (!presentationActivity.comesFromSettings) {
            fillAutocompleteWithMunicipalities()
            // Attached after the adapter exists, since afterTextChanged can reach
            // clearSelectedMunicipality, which writes to adapter.
            binding.autoCompleteMunicipalityStation.addTextChangedListener(autocompletTextWatcher)

            //Set component drawable items
            initializeAcComponent()
        }else {
            binding.autoCompleteMunicipalityStation.visibility = View.GONE
        }

        return binding.root
    }

    private fun fillAutocompleteWithMunicipalities() {
        municipalities = mutableListOf()
        municipalities.addAll(MunicipalityUtils.getAll())
        // Names keep the order of municipalities; any null nom is kept here and dropped by
        // MunicipalityFilter before matching.
        val stringList: MutableList<String?> = mutableListOf()
        for (municipality in municipalities) {
            stringList.add(municipality.nom)
        }
        adapter = MunicipalityAutocompleteAdapter(requireActivity(), layoutId, stringList)
        binding.autoCompleteMunicipalityStation.setAdapter(adapter)

        binding.autoCompleteMunicipalityStation.onItemClickListener = AdapterView.OnItemClickListener { parent, view, position, id ->
            val selectedItem = parent.getItemAtPosition(position) as String
            setSelectedMunicipalityAndAddToFav(selectedItem)
        }

        moveToTopScrollView()
    }

    private fun moveToTopScrollView() {
        // Runs on each layout pass; the gap between the root view height and this layout's height
        // is taken as the keyboard, e.g. 2000 - 1200 = 800 px, over 100, so the scroll view goes
        // to its bottom.
        binding.PresentationFragmentRL.viewTreeObserver.addOnGlobalLayoutListener {
            if (binding.PresentationFragmentRL != null) {
                val heightDiff: Int =
                    binding.PresentationFragmentRL.rootView.height - binding.PresentationFragmentRL.height
                if (heightDiff > 100) { // if more than 100 pixels, its probably a keyboard...
                    binding.PresentationFragmentSV.fullScroll(View.FOCUS_DOWN)
                }
            }
        }
    }

    private fun setSelectedMunicipalityAndAddToFav(m: String?) {
        //Get selectedMunicipality
        for (municipality in MunicipalityUtils.getAll()) {
            if (municipality.nom == m) {
                selectedMunicipality = municipality
                // With this set, MunicipalityFilter returns no suggestions while the field text
                // equals this name, so the dropdown stays closed after a pick.
                adapter.userSelectedMunicipality = municipality
            }
        }
        Log.e("Selected ITEM", "ITEM seleccionado es$m")
        //Add municipality distance station to user favorites
        val station = GeolocationUtils.getNearestStationOfCoordinates(
            null,
            selectedMunicipality!!.lat,
            selectedMunicipality!!.lon
        )
        val municipalityStation = MunicipalityStation(selectedMunicipality!!, station)
        val dataStorageManager = DataStorageManager(presentationActivity)
        FavoriteUtils.addUserFavorite(municipalityStation, dataStorageManager)
        enableDisableNextButton()
    }

    private fun clearSelectedMunicipality() {
        // Clearing the adapter's copy too lets MunicipalityFilter offer suggestions again for any
        // text.
        selectedMunicipality = null
        adapter.userSelectedMunicipality = null
        enableDisableNextButton()
    }

    private fun enableDisableNextButton() {
        // From settings there is no selection step, so Next is always enabled with the normal
        // style.
        if (presentationActivity.comesFromSettings) {
            requireActivity().findViewById<TextView>(R.id.activityPresentationNextBT).isEnabled = true
            requireActivity().findViewById<TextView>(R.id.activityPresentationNextBT).setTextAppearance(presentationActivity, R.style.OnBoardingNextPrevious)
        }else {
            // Otherwise Next is enabled exactly when a municipality is picked, and its style
            // follows that state.
            requireActivity().findViewById<TextView>(R.id.activityPresentationNextBT).isEnabled =
               selectedMunicipality != null
            if (!requireActivity().findViewById<TextView>(R.id.activityPresentationNextBT).isEnabled) {
                requireActivity().findViewById<TextView>(R.id.activityPresentationNextBT)
                    .setTextAppearance(presentationActivity, R.style.OnBoardingNextPreviousDisabled)
            } else {
                requireActivity().findViewById<TextView>(R.id.activityPresentationNextBT)
                    .setTextAppearance(presentationActivity, R.style.OnBoardingNextPrevious)
            }
        }
    }

    // Clears the selected municipality once the text no longer matches its name
    private val autocompletTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            // E.g. after picking a name, typing one more letter makes the text differ, which
            // clears the pick and disables Next.
            if (selectedMunicipality != null && selectedMunicipality?.nom != s.toString()) {
                clearSelectedMunicipality()
            }
        }
    }


    private fun initializeAcComponent() {
        val typedArray: TypedArray = requireContext().getTheme().obtainStyledAttributes(
           R.styleable.AutoCompleteSearchComponent
        )

        try {
            // Index 0 is the icon and index 1 its gravity, read as -1 when unset; -1 or 0 puts the
            // icon at the left, any other value at the right.
            val icon = typedArray.getDrawable(0)
            val iconGravity =
                typedArray.getInt(1, -1)
            val autocompleteTextView = binding.autoCompleteMunicipalityStation
            if (icon != null) {
                when (iconGravity) {
                    -1, 0 -> autocompleteTextView.setCompoundDrawablesWithIntrinsicBounds(
                        icon,
                        null,
                        null,
                        null
                    )

                    else -> autocompleteTextView.setCompoundDrawablesWithIntrinsicBounds(
                        null,
                        null,
                        icon,
                        null
                    )
                }
            }
        } finally {
            typedArray.recycle()
        }
    }
}
