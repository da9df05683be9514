/*
 * Shows the static legend page of the information tabs, inflating its layout through view binding.
 */
package syrotec.mobi.gencat.cat.syrotec.controllers.information

import syrotec.mobi.gencat.cat.syrotec.databinding.InformationLegendFragmentBinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

class InformationLegendFragment : Fragment() {

    private var _binding: InformationLegendFragmentBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding =
            InformationLegendFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Once the view is destroyed, the binding is dropped so the fragment does not hold dead
        // views, and binding must not be read until the next onCreateView.
        _binding = null
    }
}
