/*
 * Builds a two-tab forecast screen. It inflates the binding, reads the today and tomorrow titles
 * and sets a ViewPagerAdapter on the pager. TabLayoutMediator then links the pager to the tab
 * strip and labels each tab from titleTabsArray by page position.
 */
package syrotec.mobi.gencat.cat.syrotec.controllers.forecast

import syrotec.mobi.gencat.cat.syrotec.R
import syrotec.mobi.gencat.cat.syrotec.databinding.ForecastContainerFragmentBinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayoutMediator

class ForecastContainerFragment: Fragment() {
    private var _binding: ForecastContainerFragmentBinding? = null
    private val binding get() = _binding!!

    private lateinit var titleTabsArray: Array<String>

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = ForecastContainerFragmentBinding.inflate(inflater, container, false)
        val view = binding.root

        // Must be filled before attach, because the mediator's callback indexes this array by
        // position. A page count above two would throw ArrayIndexOutOfBoundsException.
        titleTabsArray = arrayOf(getString(R.string.forecast_today), getString(R.string.forecast_tomorrow))

        // TabLayoutMediator accepts only a ViewPager2, so this pager is a ViewPager2.
        val viewPager = binding.viewPager
        val tabLayout = binding.tabLayout

        // Set the ViewPagerAdapter into ViewPager
        viewPager.adapter = ViewPagerAdapter(childFragmentManager, lifecycle)

        // Now attach the tabLayout to the viewPager
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = titleTabsArray[position]
        }.attach()


        return view
    }
}
