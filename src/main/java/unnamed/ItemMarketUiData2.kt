package unnamed

import com.minolio.feature.product.detail.data.entity.cmm.itemmarket.ItemMarketItem

/**
 * One seller row of the item market list: the source item with its price already comma-formatted,
 * the review score, the combined score/count text (empty when there are no reviews), the sold-out
 * label (null while on sale) and whether the seller is the selected one.
 */
data class ItemMarketUiData2(
    val deligate: ItemMarketItem,
    val _bestAmt: String,
    val _avgScore: Float,
    val _reviewAvrAndCount: String,
    val soldoutText: String?,
    val selectedItemYn: Boolean
)
