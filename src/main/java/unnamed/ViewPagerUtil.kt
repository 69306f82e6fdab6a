package unnamed

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

/**
 * Reaches into a ViewPager2, whose pages live in a RecyclerView that is its only child.
 */
object ViewPagerUtil {

    fun getRecyclerView(viewPager: ViewPager2): RecyclerView? = viewPager.getChildAt(0) as? RecyclerView

    /** The view holder of the current page, or null while that page is not laid out. */
    fun getChildAtForRecyclerView(viewPager: ViewPager2): RecyclerView.ViewHolder? =
        getRecyclerView(viewPager)?.findViewHolderForAdapterPosition(viewPager.currentItem)
}
