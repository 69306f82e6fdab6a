package unnamed

import android.database.DataSetObserver
import android.view.View
import android.view.ViewGroup
import androidx.viewpager.widget.PagerAdapter
import com.minolio.base.presentation.common.widget.CustomInfiniteViewPager

/**
 * Repeats the pages of [adapter] so an endless pager can keep scrolling either way: position p
 * shows page p % real count. With one page or none nothing repeats.
 */
class LoopAdapter(private val adapter: PagerAdapter?) : RealCountPagerAdapter() {

    init {
        // A change of the wrapped pages is a change of the repeated ones.
        adapter?.registerDataSetObserver(object : DataSetObserver() {
            override fun onChanged() {
                notifyDataSetChanged()
            }
        })
    }

    override fun getRealCount(): Int = adapter?.count ?: 0

    override fun getCount(): Int {
        val realCount = getRealCount()
        return if (realCount > 1) realCount * LOOP_COUNT else realCount
    }

    private fun toRealPosition(position: Int): Int = position % getRealCount()

    override fun instantiateItem(container: ViewGroup, position: Int): Any =
        adapter!!.instantiateItem(container, toRealPosition(position))

    override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
        adapter?.destroyItem(container, toRealPosition(position), obj)
    }

    override fun isViewFromObject(view: View, obj: Any): Boolean =
        adapter?.isViewFromObject(view, obj) ?: false

    override fun startUpdate(container: ViewGroup) {
        adapter?.startUpdate(container)
    }

    override fun finishUpdate(container: ViewGroup) {
        adapter?.finishUpdate(container)
    }

    companion object {
        /**
         * How many times the pages are repeated: twice the offset at which CustomInfiniteViewPager
         * starts, so the pager can scroll as far back as forward.
         */
        private const val LOOP_COUNT = CustomInfiniteViewPager.VALUE_ILLUSION_INFINITY * 2
    }
}
