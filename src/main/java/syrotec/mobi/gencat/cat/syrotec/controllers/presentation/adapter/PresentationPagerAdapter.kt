/*
 * Pages a ViewPager through a list of fragment classes: getItem builds each page by reflection
 * with its no-argument constructor, and the list size sets the page count.
 */
package syrotec.mobi.gencat.cat.syrotec.controllers.presentation.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

import kotlin.reflect.KClass

class PresentationPagerAdapter(fm: FragmentManager?, private val fragmentList: MutableList<KClass<out Fragment>>) :
    FragmentPagerAdapter(fm!!) {
    override fun getItem(position: Int): Fragment {
        return fragmentList[position].java.newInstance()
    }

    override fun getCount(): Int {
        return fragmentList.size
    }
}
