/*
 * Shows a horizontal, snapping row of banner cards inside one list item. The init block wires the
 * inner RecyclerView to an adapter that builds BannerViewHolder6 cards. Each bind passes the item
 * list and this holder's logData to that adapter.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt
import unnamed.TTogetherItem03SwipeUiData as TogetherItem03SwipeUiData

class HorizontalItemListViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
        BaseViewHolder7<CmmItemSwipeBinding, TogetherItem03SwipeUiData>(CmmItemSwipeBinding.inflate(parent.getInflater(), parent, false), property) {

    /**
     * Card width is 270 converted by UiFormatUtils.toPx and rounded to whole pixels, then given to
     * the inner adapter.
     */
    private val contentsWidth = UiFormatUtils.toPx(270).roundToInt()

    private val contentAdapter = object : BaseListAdapter<BannerViewHolder6, BannerUiData2>(property, contentsWidth) {
        override fun onCreateInnerHolder(parent: ViewGroup, viewType: Int): BannerViewHolder6 {
            return BannerViewHolder6(parent, property)
        }
    }

    init {
        binding.rvContent.apply {
            isNestedScrollingEnabled = false
            layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
            addItemDecoration(SpacingItemDecoration(GroceryDimensions.getUnitGapRawDimension(bridgeCallback).roundToInt()))
            adapter = contentAdapter
            // Snapping uses the RecyclerView's left padding as it stands at this point in setup.
            SnapHelperAttacher(paddingLeft).attachToRecyclerView(this)
        }
    }

    override fun onDataChanged(data: TogetherItem03SwipeUiData, position: Int) {
        contentAdapter.setDataAndLogData(data.itemList, this.logData)
    }
}
