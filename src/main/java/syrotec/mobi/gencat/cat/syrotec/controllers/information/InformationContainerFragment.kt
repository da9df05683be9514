/*
 * Hosts the information section as two swipeable tabs under a toolbar with a back arrow.
 * onCreateView hides the activity's bottom navigation and builds the tab titles. It then attaches
 * an InformationViewPagerAdapter to the ViewPager2 and uses TabLayoutMediator to link the pager to
 * the TabLayout, naming each tab by position from titleTabsArray. The back arrow navigates
 * according to which parent hosts this fragment and shows the bottom navigation again.
 */
package syrotec.mobi.gencat.cat.syrotec.controllers.information

import syrotec.mobi.gencat.cat.syrotec.R
import syrotec.mobi.gencat.cat.syrotec.controllers.home.HomeFragment
import syrotec.mobi.gencat.cat.syrotec.controllers.stations_map.StationsMapContainerFragment
import syrotec.mobi.gencat.cat.syrotec.databinding.InformationContainerFragmentBinding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

class InformationContainerFragment : Fragment() {

    private var _binding: InformationContainerFragmentBinding? = null
    private val binding get() = _binding!!
    private lateinit var titleTabsArray: Array<String>
    private lateinit var viewPager: ViewPager2
    private lateinit var tabLayout: TabLayout

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = InformationContainerFragmentBinding.inflate(inflater, container, false)
        val root: View = binding.root

        val navView: BottomNavigationView = requireActivity().findViewById(R.id.nav_view)
        navView.visibility = View.GONE

        // The order must match the positions in InformationViewPagerAdapter.createFragment: index
        // 0 is the legend and index 1 is air quality.
        titleTabsArray = arrayOf(
            getString(R.string.info_legend_title),
            getString(R.string.info_quality_title)
        )

        binding.forecastToolbar.setNavigationIcon(R.drawable.ic_arrow_back)
        binding.forecastToolbar.setNavigationOnClickListener {
            // Any other parent gets no navigation call, but the bottom navigation is still shown
            // again.
            when (parentFragment) {
                is StationsMapContainerFragment -> (parentFragment as StationsMapContainerFragment).goToMapFragment()
                is HomeFragment -> (parentFragment as HomeFragment).goToFavsFragment()
            }
            navView.visibility = View.VISIBLE
        }

        viewPager = binding.viewPager
        tabLayout = binding.tabLayout

        // The pages are nested in this fragment, so they live in its child fragment manager.
        val adapter = InformationViewPagerAdapter(childFragmentManager, lifecycle)

        viewPager.adapter = adapter

        // attach() creates the tabs immediately and keeps them in step with the pager, so
        // titleTabsArray must be filled before this point.
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            tab.text = titleTabsArray[position]
        }.attach()

        return root
    }
}
