/*
 * Presentation page that inflates its notifications layout through view binding and creates a
 * BaseAnalytics for the hosting activity; nothing else runs in it.
 */
package syrotec.mobi.gencat.cat.syrotec.controllers.presentation.fragments

import syrotec.mobi.gencat.cat.syrotec.databinding.PresentationNotificationsFragmentBinding
import syrotec.mobi.gencat.cat.syrotec.presentation.analytics.BaseAnalytics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

class PresentationNotificationsFragment : Fragment() {
    private var _binding: PresentationNotificationsFragmentBinding? = null
    /**
     * Throws from the !! until onCreateView has set _binding.
     */
    private val binding: PresentationNotificationsFragmentBinding get() = _binding!!
    var baseAnalytics: BaseAnalytics? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = PresentationNotificationsFragmentBinding.inflate(inflater, container, false)
        // Created on each onCreateView call, so a recreated view gets a new instance.
        baseAnalytics = BaseAnalytics(requireActivity())

        return binding.root
    }


    private fun enableDisableNextButton() {
    }
}
