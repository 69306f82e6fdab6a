package unnamed

import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.presentation.common.widget.avp.RollingViewPager
import java.lang.ref.WeakReference

/**
 * Adapter of the old [RollingViewPager]: the pager hands itself over with [setReference] before
 * attaching, and while the pager uses infinite scroll (and there is more than one item) the
 * adapter reports many laps of its items, so the pager can start in the middle and roll both
 * ways; [getRealPosition] maps a lap position back to the item.
 */
abstract class AbstractRollingViewPagerAdapter<DATA> : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /** Kept weak so the adapter never keeps the pager alive; without a pager it does not loop. */
    private var pagerRef: WeakReference<RollingViewPager>? = null

    protected val dataList = arrayListOf<DATA>()

    fun setReference(pager: RollingViewPager) {
        pagerRef = WeakReference(pager)
    }

    private val isLooping: Boolean
        get() = pagerRef?.get()?.useInfiniteScroll == true && dataList.size > 1

    override fun getItemCount(): Int = if (isLooping) dataList.size * LAPS else dataList.size

    fun getRealPosition(position: Int): Int = if (dataList.isEmpty()) 0 else position % dataList.size

    private companion object {
        const val LAPS = 100000
    }
}
