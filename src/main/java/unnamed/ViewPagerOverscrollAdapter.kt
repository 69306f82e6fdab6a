/*
 * Tells an overscroll decorator when the wrapped ViewPager is at its first or last page. It
 * registers itself as a page-change listener when constructed and tracks the selected index. An
 * edge counts only when that index matches and canScrollHorizontally also reports no further
 * scrolling in that direction.
 */
package unnamed

import android.view.View
import androidx.viewpager.widget.ViewPager
import me.everything.android.ui.overscroll.adapters.IOverScrollDecoratorAdapter

/**
 * A generic IOverScrollDecoratorAdapter implementation for wrapping ViewPagers.
 */
public class ViewPagerOverscrollAdapter(private val viewPager: ViewPager) : ViewPager.OnPageChangeListener, IOverScrollDecoratorAdapter {

    /**
     * Changed only by onPageSelected, so it stays 0 until the first selection event.
     */
    private var currentPage = 0

    init {
        viewPager.addOnPageChangeListener(this)
    }

    override fun getView(): View {
        return viewPager
    }

    override fun isInAbsoluteStart(): Boolean {
        return currentPage == 0 && !viewPager.canScrollHorizontally(-1)
    }

    override fun isInAbsoluteEnd(): Boolean {
        // With no adapter set, the pager is never treated as being at its end.
        val count: Int = viewPager.adapter?.count ?: return false
        return currentPage == count - 1 && !viewPager.canScrollHorizontally(1)
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // Do nothing
    }

    override fun onPageScrollStateChanged(state: Int) {
        // Do nothing
    }

    override fun onPageSelected(position: Int) {
        this.currentPage = position
    }
}
