/*
 * Inflates a page with a link text view, hides the activity's bottom navigation bar as the view is
 * created, and gives the toolbar a back arrow. The arrow asks the parent SettingsContainerFragment
 * to show the settings screen and makes the bar visible again.
 */
package syrotec.mobi.gencat.cat.syrotec.controllers.settings

import syrotec.mobi.gencat.cat.syrotec.R
import syrotec.mobi.gencat.cat.syrotec.databinding.FragmentLegalNoticeBinding
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.bottomnavigation.BottomNavigationView

class LegalNoticeFragment : Fragment() {
    private var _binding: FragmentLegalNoticeBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView has set _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentLegalNoticeBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // Hide main navigation menu
        val navView = requireActivity().findViewById<BottomNavigationView>(R.id.nav_view)
        navView.visibility = View.GONE
        // Add back button
        binding.toolbarLN.setNavigationIcon(R.drawable.ic_arrow_back)
        binding.toolbarLN.setNavigationOnClickListener {
            (parentFragment as SettingsContainerFragment).goToSettingsFragment()
            navView.visibility = View.VISIBLE
        }
        //set link Movement Method
        val linkText = binding.linkLegalNotice
        // Without this, links in the text are drawn but taps on them do nothing.
        linkText.movementMethod = LinkMovementMethod.getInstance()
        return root
    }
}
