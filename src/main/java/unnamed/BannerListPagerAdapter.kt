package unnamed

import android.view.View
import android.view.ViewGroup
import com.minolio.base.presentation.common.widget.CustomInfiniteViewPager

/**
 * Endless pager adapter over a [BannerDataSource]: with two banners or more the pages repeat, so
 * the pager can keep going either way; position p shows banner p % real count.
 */
class BannerListPagerAdapter(private val dataSource: BannerDataSource) : RealCountPagerAdapter() {

    override fun getRealCount(): Int = dataSource.count

    override fun getCount(): Int {
        val realCount = getRealCount()
        return if (realCount > 1) realCount * LOOP_COUNT else realCount
    }

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val view = dataSource.createView(position % getRealCount())
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        container.removeView(obj as? View)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean = view == obj

    override fun getItemPosition(obj: Any): Int = POSITION_NONE

    companion object {
        /** Twice the offset at which CustomInfiniteViewPager starts, so it can scroll both ways. */
        private const val LOOP_COUNT = CustomInfiniteViewPager.VALUE_ILLUSION_INFINITY * 2
    }
}
