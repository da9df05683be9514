/*
 * Inflates a page whose toolbar back arrow returns to the settings screen through the parent
 * SettingsContainerFragment and whose link text responds to taps. The activity's bottom navigation
 * bar is hidden as the view is created and made visible again by the back arrow, so leaving the
 * page another way leaves it hidden.
 */
package syrotec.mobi.gencat.cat.syrotec.controllers.settings

import syrotec.mobi.gencat.cat.syrotec.R
import syrotec.mobi.gencat.cat.syrotec.databinding.FragmentAccPolicyBinding
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView

class AccPolicyFragment : Fragment() {
    private var _binding: FragmentAccPolicyBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        _binding = FragmentAccPolicyBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // Hide main navigation menu
        val navView = requireActivity().findViewById<BottomNavigationView>(R.id.nav_view)
        navView.visibility = View.GONE
        // Add back button
        binding.toolbarAP.setNavigationIcon(R.drawable.ic_arrow_back)
        binding.toolbarAP.setNavigationOnClickListener {
            (parentFragment as SettingsContainerFragment).goToSettingsFragment()
            navView.visibility = View.VISIBLE
        }
        //set link Movement Method
        val linkText = binding.linkAccPolicy
        // Without a movement method, links in the text are drawn but taps on them do nothing.
        linkText.movementMethod = LinkMovementMethod.getInstance()
        return root
    }
}
