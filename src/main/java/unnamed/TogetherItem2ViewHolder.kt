/*
 * Shows a horizontally scrolling row of big item cards that snaps into place, all inside one list
 * cell. The holder inflates its swipe layout and wires a nested adapter once, in init. On each
 * bind it passes the data's item list and its own logData to that adapter, which creates
 * BigItemViewHolder cells of a fixed width.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt
import unnamed.TPMSpecialDealItemSwipeUiData as SpecialDealItemSwipeUiData

class TogetherItem2ViewHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BaseViewHolder8<CmmItemSwipeBinding, SpecialDealItemSwipeUiData>(
    CmmItemSwipeBinding.inflate(LayoutInflaterProvider.getInflater(parent), parent, false), property
) {

    /**
     * The item width is 308 converted by DimensionUtils.toPx and rounded to whole pixels.
     */
    private val adapter =
        TogetherItem2Adapter(property, DimensionUtils.toPx(308).roundToInt())

    init {
        binding.rvContent.apply {
            isNestedScrollingEnabled = false
            layoutManager =
                LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(SpacingItemDecoration(GroceryDimensions.getUnitGapRawDimension(bridgeCallback).roundToInt()))
            adapter = this@TogetherItem2ViewHolder.adapter
            // The snap helper receives the left padding as it stands in init, so later padding
            // changes don't reach it.
            SnapHelperAttacher(paddingLeft).attachToRecyclerView(this)
        }
    }

    override fun onDataChanged(data: SpecialDealItemSwipeUiData, position: Int) {
        // Only itemList is read from the bound data, and position is not used.
        adapter.setDataAndLogData(data.itemList, logData)
    }


    internal class TogetherItem2Adapter(
        property: ViewHolderProperty,
        itemWidth: Int
    ) : BaseListAdapter<BigItemViewHolder, SpecialDealItemUiData>(property, itemWidth) {

        override fun onCreateInnerHolder(
            parent: ViewGroup,
            viewType: Int
        ): BigItemViewHolder = BigItemViewHolder(parent, property)
    }
}
