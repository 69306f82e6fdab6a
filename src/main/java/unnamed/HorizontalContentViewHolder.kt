/*
 * Shows a horizontally scrolling list of content in a nested recycler view, fed by one
 * BannerListAdapter kept for the life of the holder. The init block sets a horizontal layout
 * manager and attaches the adapter. Each onDataChanged replaces the spacing decoration, scrolls
 * back to the first item and hands the new content list and log data to the adapter.
 */
package unnamed

import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import kotlin.math.roundToInt
import unnamed.BaseViewHolder7 as BaseViewHolder

class HorizontalContentViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BaseViewHolder<LiveNotiScrollBinding, LiveNotiScrollUiData>(
    LiveNotiScrollBinding.inflate(getInflater(parent), parent, false), property
) {

    private val contentAdapter = BannerListAdapter(property)
    private val itemGapPx =
        UnitSetResolver.getUnitRawDimension(property.bridgeCallback).roundToInt()

    override fun getControlInnerRecycler(): RecyclerView {
        return binding.rvContent
    }

    override fun onDataChanged(data: LiveNotiScrollUiData, position: Int) {
        binding.rvContent.apply {
            // Cleared first so that rebinding a recycled holder does not stack one more spacing
            // decoration on every bind.
            removeAllItemDecorations()
            addItemDecoration(
                SpacingItemDecoration2(
                    itemGapPx,
                    GroceryDimensions.getUnitGapRawDimension(bridgeCallback).roundToInt()
                )
            )
            // Returns the list to its start so a reused holder does not keep the scroll offset of
            // earlier data.
            smoothScrollToPosition(0)
        }

        contentAdapter.setData(
            dataList = data.contentList,
            logData = logData,
            context = binding.rvContent.context
        )
    }

    init {
        binding.rvContent.apply {
            setNestedScrollingEnabled(false)
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            adapter = contentAdapter
        }
    }
}
