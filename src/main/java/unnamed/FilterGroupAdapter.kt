/*
 * Lists filter groups, each row showing a name label beside its own horizontal list of color
 * filters. setData first measures every name with the row's TextView paint and gives all items the
 * widest line width, so each label column has the same width, then replaces the backing list and
 * refreshes everything. onDataChanged applies that width and the filter list; onDataDuplicated
 * replaces only the inner list while keeping the horizontal scroll where it was, or returns to the
 * start when isFilterAppended is set. Measuring needs the RecyclerView, which is held only between
 * attach and detach.
 */
package unnamed

import android.text.StaticLayout
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.talmetec.reacting.dao.ReactingLogData
import unnamed.BaseUnitViewHolder.ViewHolderProperty
import unnamed.SearchPropertyFilterItemUiData2 as FilterItem
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * 필터그룹 ACP
 *
 */
class FilterGroupAdapter(
    property: ViewHolderProperty
) : BaseAdvertAdapter<FilterGroupAdapter.FilterViewHolder, FilterItem>(property = property) {
    override fun onCreateHolder(parent: ViewGroup, viewType: Int): FilterViewHolder {
        return FilterViewHolder(parent, property)
    }

    override fun onBindHolder(holder: FilterViewHolder, position: Int) {

    }

    override fun getLogDataAt(
        holder: RecyclerView.ViewHolder,
        position: Int
    ): ReactingLogData? {
        // Reads from the adapter's own list; the holder argument is not used.
        return currentList.safeGet(position)?.logData
    }

    class FilterViewHolder(
        parent: ViewGroup,
        property: ViewHolderProperty
    ) : BindingViewHolder<UnitModuleColorFilterBinding, FilterItem>(
        binding = UnitModuleColorFilterBinding.inflate(parent.getInflater(), parent, false),
        property = property
    ) {
        private val filterAdapter = ColorFilterAdapter(property)

        init {
            binding.rvFilter.apply {
                layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                // Without an animator, replaced inner items appear at once instead of animating.
                itemAnimator = null
                adapter = filterAdapter
            }
        }

        val tvFilterNm: TextView
            get() = binding.tvFilterNm

        override fun onDataChanged(data: FilterItem, position: Int) {
            // Reassigning layoutParams makes the label take the shared measured width, for example
            // 62px in every row.
            val lp = tvFilterNm.layoutParams
            lp.width = data.filterNmWidth
            tvFilterNm.layoutParams = lp
            binding.tvFilterNm.text = data.filterNm
            filterAdapter.setData(data.filterList)
        }

        /**
         * Saves the first visible inner item and its left edge, for example item 3 at -25px, and
         * stops any fling so it cannot move the list after the save. Once the new list is set, it
         * restores that exact spot.
         */
        override fun onDataDuplicated(data: FilterItem, position: Int) {
            val layoutManager = binding.rvFilter.layoutManager as? LinearLayoutManager
            val firstPosition = layoutManager?.findFirstVisibleItemPosition() ?: 0
            val offset = layoutManager?.findViewByPosition(firstPosition)?.left ?: 0

            binding.rvFilter.stopScroll()
            filterAdapter.setData(data.filterList) {
                if (data.isFilterAppended) {
                    // Cleared so the jump to the start happens only on the first rebind after
                    // filters were appended.
                    data.isFilterAppended = false
                    binding.rvFilter.scrollToPosition(0)
                } else {
                    layoutManager?.scrollToPositionWithOffset(firstPosition, offset)
                }
            }
        }
    }

    private val currentList = ArrayList<FilterItem>()
    private var recyclerView: RecyclerView? = null

    init {
        // Stable-id mode can only change before the adapter has observers, which is why the call
        // is in init.
        setHasStableIds(false)
    }

    override fun getCurrentList(): List<FilterItem> {
        return currentList
    }

    override fun getItemCount(): Int {
        return getCurrentList().size
    }

    /**
     * [setData]시 적용해주어야함
     */
    private fun measureFilterWidths(
        dataList: ArrayList<FilterItem>
    ) {
        // While detached, nothing is measured and items keep whatever filterNmWidth they already
        // had.
        recyclerView?.let { rv ->
            val vh = rv.recycledViewPool.getRecycledView(0) ?: createViewHolder(rv, 0).also {
                rv.recycledViewPool.putRecycledView(it)
            }
            (vh as? FilterViewHolder)?.let { holder ->
                // 레이아웃매니저를 쓰지 않고 현재 뷰홀더를 기반으로 측정한다.
                val tv = holder.tvFilterNm

                var widestLineWidth = 0
                dataList.forEach { filterItem ->
                    val layout = StaticLayout.Builder.obtain(
                        filterItem.filterNm, 0, filterItem.filterNm.length, tv.paint, tv.maxWidth
                    )
                        .setLineSpacing(tv.lineSpacingExtra, tv.lineSpacingMultiplier)
                        .setIncludePad(tv.includeFontPadding)
                        .build()

                    // 최장 길이 계산
                    for (i in 0 until layout.lineCount) {
                        // Keeps the widest single line across all names, rounded: lines of 48.4px
                        // and 61.6px give 62.
                        widestLineWidth = max(widestLineWidth, layout.getLineWidth(i).roundToInt())
                    }
                }

                dataList.forEach { filterItem ->
                    filterItem.filterNmWidth = widestLineWidth
                }
            }
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        this.recyclerView = null
    }

    fun setData(dataList: ArrayList<FilterItem>) {
        // Widths are written into the caller's item objects before they are copied in, so
        // onDataChanged finds them set.
        measureFilterWidths(dataList)
        currentList.clear()
        currentList.addAll(dataList)
        notifyDataSetChanged()
    }

}
