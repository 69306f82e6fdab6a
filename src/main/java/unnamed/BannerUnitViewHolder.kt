/*
 * Shows a banner card as a horizontal list nested in one view holder. The layout manager, the edge
 * and middle spacing and a single CardListAdapter2 are set up once, at construction. Each
 * onDataChanged only hands the new bannerList and logData to that same adapter.
 */
package unnamed

import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import kotlin.math.roundToInt
import unnamed.BaseViewHolder8 as BaseViewHolder

internal class BannerUnitViewHolder(parent: ViewGroup, property: ViewHolderProperty) :
    BaseViewHolder<CardBannerBinding, TCardBanner02UiData>(
        CardBannerBinding.inflate(parent.inflater, parent, false),
        property
    ) {

    private val adapter = CardListAdapter2(property)

    init {
        binding.rvCardBanner.apply {
            layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            var spacingEdge: Int = 0
            var spacingMiddle: Int = 0
            context.resources.apply {
                spacingEdge = getRawDimension(DimensionIds.edge).roundToInt()
                spacingMiddle = GroceryDimensions.getUnitGapRawDimension(bridgeCallback).roundToInt()
            }
            addItemDecoration(SpacingItemDecoration2(spacingEdge, spacingMiddle))
            // Qualified because inside apply a bare adapter means the RecyclerView's own property.
            adapter = this@BannerUnitViewHolder.adapter
        }
    }

    override fun onDataChanged(data: TCardBanner02UiData, position: Int) {
        adapter.setData(data.bannerList, logData)
    }
}
