package syrotec.mobi.gencat.cat.syrotec.component

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent

import androidx.viewpager.widget.ViewPager

class NoSwipeableViewPager(context: Context, attrs: AttributeSet) :
    ViewPager(
        context,
        attrs
    ) {
    /**
     * Class extends from ViewPager class. It's used to disable the swipe between pages
     * while paging is not enabled.
     */
    var isPagingEnabled = true

    /**
     * Returning false while paging is disabled swallows the touch, so a drag never scrolls the
     * pager; page changes can still be made in code.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean = if (isPagingEnabled) super.onTouchEvent(event) else false
    /**
     * Not intercepting lets children keep their own touches instead of the pager taking the
     * gesture as a swipe.
     */
    override fun onInterceptTouchEvent(event: MotionEvent) = if (isPagingEnabled) super.onInterceptTouchEvent(event) else false
}
