/*
 * Presentation page that only inflates its forecast layout through view binding and creates a
 * BaseAnalytics bound to the hosting activity; it wires no listeners or other logic.
 */
package syrotec.mobi.gencat.cat.syrotec.controllers.presentation.fragments

import syrotec.mobi.gencat.cat.syrotec.databinding.PresentationForecastFragmentBinding
import syrotec.mobi.gencat.cat.syrotec.presentation.analytics.BaseAnalytics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

class PresentationForecastInfoFragment : Fragment() {
    private var _binding: PresentationForecastFragmentBinding? = null
    /**
     * Throws from the !! while _binding is null, which holds until onCreateView has inflated the
     * layout.
     */
    private val binding: PresentationForecastFragmentBinding get() = _binding!!
    var baseAnalytics: BaseAnalytics? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = PresentationForecastFragmentBinding.inflate(inflater, container, false)

        baseAnalytics = BaseAnalytics(requireActivity())

        return binding.root
    }

}
