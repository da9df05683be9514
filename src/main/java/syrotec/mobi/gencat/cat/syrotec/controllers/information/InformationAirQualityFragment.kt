/*
 * Shows the air quality information page, with tappable links in its paragraph text.
 */
package syrotec.mobi.gencat.cat.syrotec.controllers.information

import syrotec.mobi.gencat.cat.syrotec.databinding.InformationAirQualityFragmentBinding

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

class InformationAirQualityFragment : Fragment() {

    private var _binding: InformationAirQualityFragmentBinding? = null
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = InformationAirQualityFragmentBinding.inflate(inflater, container, false)
        val root: View = binding.root
        // Without LinkMovementMethod, link spans in the text would be displayed but taps on them
        // would do nothing.
        binding.paragraph.movementMethod = LinkMovementMethod.getInstance()
        return root
    }
}
