/*
 * Supplies a ViewPager2 with two forecast pages: a ForecastTodayFragment at position 0 and a
 * ForecastNextDaysFragment at position 1. The FragmentStateAdapter base creates and keeps these
 * pages against the given manager and lifecycle.
 */
package syrotec.mobi.gencat.cat.syrotec.controllers.forecast

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

private const val NUM_TABS = 2

class ViewPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    override fun getItemCount(): Int {
        return NUM_TABS
    }

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            0 -> {
                ForecastTodayFragment()
            }
            1 -> {
                ForecastNextDaysFragment()
            }
            else -> {
                ForecastTodayFragment()
            }
        }
    }
}
