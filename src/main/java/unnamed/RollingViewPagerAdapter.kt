/*
 * Pager adapter that keeps its own copy of the data. When the attached GlobalRollingViewPager uses
 * infinite scroll and there are at least two items, it reports a much larger virtual item count.
 * Every adapter position is mapped back with getRealPosition before item lookup, view type choice
 * and binding, so subclasses see only real positions. Infinite scroll needs setReference; the
 * pager is held weakly, so once it is collected the plain count applies again.
 */
package unnamed

import androidx.annotation.CallSuper
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import com.tool.viewpager2.GlobalRollingViewPager
import java.lang.ref.WeakReference

abstract class RollingViewPagerAdapter<VH : RecyclerView.ViewHolder, DATA : Any> : BaseAdvertAdapter<VH, DATA> {

    private var pagerRef: WeakReference<GlobalRollingViewPager>? = null

    val dataList = arrayListOf<DATA>()

    abstract fun onBindViewHolder(
        holder: VH,
        data: DATA?,
        position: Int
    )

    /** 현재 뷰페이저 아이템의 데이터 가져오기 */
    open fun getCurrentItemData(position: Int): DATA? = dataList.safeGet(position)

    /** 아이템 타입 가져오기 */
    open fun getItemViewType(data: DATA?, position: Int): Int = 0

    constructor(bridgeCallback: ScreenContext, videoEventListener: VideoEventListener, logData: ReactingLogData? = null) : super(bridgeCallback, videoEventListener, logData)

    override fun getCurrentList(): List<DATA> = dataList

    /** The same list as getCurrentList(), for property-style reads. */
    val currentList: List<DATA>
        @JvmName("currentList") get() = dataList

    override fun getItem(position: Int): DATA? = super.getItem(getRealPosition(position))

    final override fun getItemCount(): Int {
        return if (pagerRef?.get()?.useInfiniteScroll == true) {
            // A single item is not multiplied, so one entry never scrolls endlessly.
            if (dataList.size > 1) {
                // 무한 스크롤: 실제 개수의 100000배
                dataList.size * 100000
            } else {
                dataList.size
            }
        } else {
            dataList.size
        }
    }

    /**
     * Ids are virtual positions, so repeated copies of the same real item get different ids.
     */
    final override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    final override fun getItemViewType(position: Int): Int {
        val realPosition = getRealPosition(position)
        return getItemViewType(dataList.safeGet(realPosition), realPosition)
    }


    fun getRealItemCount(): Int {
        return dataList.size
    }

    /** The same count as getRealItemCount(), for property-style reads. */
    val realItemCount: Int
        @JvmName("realItemCount") get() = dataList.size

    /**
     * 무한 스크롤 중이면 실제 데이터 위치로 변환한다.
     */
    fun getRealPosition(position: Int): Int {
        // With 3 items and infinite scroll the count is 300000, and position 7 maps to 7 % 3 = 1.
        // The getItemCount() > 1 check keeps an empty list from reaching a division by zero.
        return if (pagerRef?.get()?.useInfiniteScroll == true && getItemCount() > 1) {
            position % dataList.size
        } else {
            position
        }
    }


    final override fun onBindHolder(holder: VH, position: Int) {
        val realPosition = getRealPosition(position)
        onBindViewHolder(holder, dataList.safeGet(realPosition), realPosition)
    }

    @CallSuper
    open fun setData(dataList: ArrayList<DATA>, logData: ReactingLogData? = null, isRangeChange: Boolean = false) {
        this.logData = logData
        this.dataList.clear()
        this.dataList.addAll(dataList)
        // isRangeChange selects a range-changed notification instead of a full data-set reset;
        // either way the pager then jumps to item 0 without animation.
        if (!isRangeChange) {
            notifyDataSetChanged()
        } else {
            notifyItemRangeChangedAll()
        }

        //데이터 변경 시 롤링 인덱스를 0번으로 되돌린다
        pagerRef?.get()?.setCurrentItem(0, false)
    }

    fun setReference(pager: GlobalRollingViewPager) {
        this.pagerRef = WeakReference(pager)
    }
}
