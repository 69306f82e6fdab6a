/*
 * Shows a horizontally scrolling row of banners inside one list cell. The holder inflates a swipe
 * layout and sets up its inner RecyclerView once, in init. Each onDataChanged call then hands the
 * item list and logData to a nested adapter, which creates a BannerViewHolder15 per item.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.math.roundToInt
import unnamed.GroceryDimensions as UnitGap

class NestedListViewHolder3(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder7<CmmItemSwipeBinding, TogetherItemSwipeUiData>(
        CmmItemSwipeBinding.inflate(parent.getInflater(), parent, false), property
    ) {
    /**
     * The content width is 270 converted by toPx and rounded to an Int.
     */
    private val adapter = NestedItemAdapter(property, (270.toPx()).roundToInt())

    init {
        binding.rvContent.apply {
            // Stops this inner horizontal list from taking part in nested scrolling with its
            // parent.
            isNestedScrollingEnabled = false
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            addItemDecoration(SpacingItemDecoration2(UnitGap.getUnitGapRawDimension(property.bridgeCallback).roundToInt()))
            adapter = this@NestedListViewHolder3.adapter
            // Snapping uses the list's current left padding as its offset.
            SnapHelperAttacher(paddingLeft).attachToRecyclerView(this)
        }
    }

    override fun onDataChanged(data: TogetherItemSwipeUiData, position: Int) {
        adapter.setDataAndLogData(data.itemList, logData)
    }

    private class NestedItemAdapter(
        property: ViewHolderProperty, contentWidth: Int
    ) : BaseListAdapter<BannerViewHolder15, BannerUiData3>(property, contentWidth) {
        override fun onCreateInnerHolder(parent: ViewGroup, viewType: Int) =
            BannerViewHolder15(parent, property)
    }
}
