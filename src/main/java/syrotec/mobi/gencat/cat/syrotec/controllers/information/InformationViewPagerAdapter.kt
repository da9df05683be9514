/*
 * Supplies the two information pages to a ViewPager2, creating the fragment for each position when
 * the pager asks for it.
 */
package syrotec.mobi.gencat.cat.syrotec.controllers.information

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

/**
 * This must equal the number of titles in InformationContainerFragment, whose tab mediator indexes
 * that array by page position.
 */
private const val NUM_TABS = 2

class InformationViewPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle):
        FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        return NUM_TABS
    }

    override fun createFragment(position: Int): Fragment {
        // Any position beyond 1 falls back to the legend page.
        return when (position) {
            0 -> InformationLegendFragment()
            1 -> InformationAirQualityFragment()
            else ->  InformationLegendFragment()
        }
    }

}
