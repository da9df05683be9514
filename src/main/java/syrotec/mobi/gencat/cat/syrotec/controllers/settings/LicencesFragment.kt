/*
 * Inflates a page with only a toolbar wired up: the activity's bottom navigation bar is hidden on
 * creation, and the back arrow asks the parent SettingsContainerFragment for the settings screen
 * and then shows the bar again.
 */
package syrotec.mobi.gencat.cat.syrotec.controllers.settings

import syrotec.mobi.gencat.cat.syrotec.R
import syrotec.mobi.gencat.cat.syrotec.databinding.FragmentLicencesBinding
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView

class LicencesFragment : Fragment() {
    private var _binding: FragmentLicencesBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLicencesBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // Hide main navigation menu
        val navView = requireActivity().findViewById<BottomNavigationView>(R.id.nav_view)
        navView.visibility = View.GONE
        // Add back button
        binding.toolbarPods.setNavigationIcon(R.drawable.ic_arrow_back)
        binding.toolbarPods.setNavigationOnClickListener {
            (parentFragment as SettingsContainerFragment).goToSettingsFragment()
            navView.visibility = View.VISIBLE
        }
        return root
    }
}
