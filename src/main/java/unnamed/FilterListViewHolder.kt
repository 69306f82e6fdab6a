/*
 * Shows a horizontal, sticky strip of filter chips and keeps at most one chip switched on. Each
 * new FilterListData replaces the list and scrolls back to the first chip. A chip click rebuilds
 * the list with only the matching chip on, passes the selection to memoKeywordView, and sends an
 * analytics event carrying the chip's name.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.talmetec.reacting.dao.UnitTextInfo
import com.tool.sticky.StickyLayout
import kotlin.math.roundToInt
import unnamed.MemoSearchFilterAdapter as FilterAdapter

class FilterListViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BaseViewHolder7<FilterListBinding, FilterListData>(
    FilterListBinding.inflate(parent.getInflater(), parent, false),
    property
), FilterClickListener {

    val adapter: FilterAdapter = FilterAdapter(this)

    init {
        binding.rv.apply {
            // With no item animator, lists resubmitted on each click redraw without change
            // animations.
            itemAnimator = null
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(SpacingItemDecoration(edgeSpace = 16, dividerSpace = 6))
            adapter = this@FilterListViewHolder.adapter
            val v = 10.toPx().roundToInt()
            setPadding(0, v, 0, v)
        }
    }

    override fun getStickyLayout(): StickyLayout = binding.root

    override fun onDataChanged(data: FilterListData, position: Int) {
        adapter.submitList(data.list) {
            binding.rv.scrollToPosition(0)
        }
    }

    override fun onFilterClicked(isOn: Boolean, data: MemoSearchFilterInnerUiData) {
        val filter = if (isOn) data else null
        // Switching a chip off clears every chip; a chip counts as a match only when both its
        // value and its key are equal.
        val list = adapter.currentList.map { it.copy(isOn = filter != null && filter.value == it.value && filter.key == it.key) }
        adapter.submitList(list)

        memoKeywordView()?.selectFilter(filter, requireIndexInfo())

        // Analytics
        sendReacting(
            "t00027",
            logData?.apply {
                // A null chip name is sent as empty text.
                tarea_dtl_info?.setUnitText(UnitTextInfo("text", data.name ?: ""))
            }
        )
    }
}
