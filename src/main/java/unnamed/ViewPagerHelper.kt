/*
 * Reaches into a ViewPager2's inner RecyclerView, taken to be its first child, to return that
 * RecyclerView or the view holder at an adapter position, which defaults to the current page.
 */
package unnamed

import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

class ViewPagerHelper {
    companion object {
        @JvmStatic
        public fun getChildAtForRecyclerView(viewPager2: ViewPager2): RecyclerView.ViewHolder? {
            return getChildAtForRecyclerView(viewPager2, viewPager2.getCurrentItem())
        }

        public fun getRecyclerView(viewPager2: ViewPager2): RecyclerView? {
            val childAt = viewPager2.getChildAt(0)
            if (childAt is RecyclerView) {
                return childAt
            }
            return null
        }

        public fun getChildAtForRecyclerView(
            viewPager2: ViewPager2,
            position: Int
        ): RecyclerView.ViewHolder? {
            if (viewPager2.getChildCount() > 0) {
                val childAt = viewPager2.getChildAt(0)
                if (childAt is RecyclerView) {
                    val recyclerView = childAt
                    // Gives null when the RecyclerView has no attached children or the position is
                    // -1, and findViewHolderForAdapterPosition also gives null for a position not
                    // currently laid out.
                    if (recyclerView.getChildCount() > 0 && position != -1) {
                        return recyclerView.findViewHolderForAdapterPosition(position)
                    }
                }
            }
            return null
        }
    }
}
