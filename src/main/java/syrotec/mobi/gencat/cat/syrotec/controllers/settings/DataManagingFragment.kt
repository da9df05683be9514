/*
 * Inflates a page with a link text view, and chooses between two setups by the hosting activity.
 * Under a DataManagingAdvice activity the toolbar is removed and the bottom navigation bar is not
 * touched. Under any other activity it behaves like the other settings pages: the navigation bar
 * is hidden, and the toolbar back arrow returns to the settings screen through the parent
 * SettingsContainerFragment and shows the bar again.
 */
package syrotec.mobi.gencat.cat.syrotec.controllers.settings

import syrotec.mobi.gencat.cat.syrotec.R
import syrotec.mobi.gencat.cat.syrotec.controllers.DataManagingAdvice
import syrotec.mobi.gencat.cat.syrotec.databinding.FragmentDataManagingBinding
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView

class DataManagingFragment : Fragment() {
    private var _binding: FragmentDataManagingBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentDataManagingBinding.inflate(inflater, container, false)
        val root: View = binding.root

        // The is-check is false when the fragment is not attached, because activity is then null,
        // so the else branch runs.
        if (this.activity is DataManagingAdvice) {
            binding.toolbarDM.visibility = View.GONE
        } else {
            // Hide main navigation menu
            val navView = requireActivity().findViewById<BottomNavigationView>(R.id.nav_view)
            // Add back button
            binding.toolbarDM.setNavigationIcon(R.drawable.ic_arrow_back)
            binding.toolbarDM.setNavigationOnClickListener {
                (parentFragment as SettingsContainerFragment).goToSettingsFragment()
                navView.visibility = View.VISIBLE
            }
            // Hiding the bar after the listener is registered makes no difference, because the
            // listener runs only on a later tap.
            navView.visibility = View.GONE
        }
        //set link Movement Method
        val linkText = binding.linkDataManaging
        // Makes the links in the text respond to taps.
        linkText.movementMethod = LinkMovementMethod.getInstance()
        return root
    }
}
