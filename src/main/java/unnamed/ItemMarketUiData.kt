/*
 * Pairs an ItemMarketItem with its best amount, review score and text, sell-state text and
 * selection flag.
 */
package unnamed

import com.minolio.feature.product.detail.data.entity.cmm.itemmarket.ItemMarketItem

data class ItemMarketUiData(
    val itemMarkItem: ItemMarketItem,
    val bestAmt: String,
    val reviewAvgscr: Float,
    val reviewAvrAndCont : String,
    val sellStateTypeTxt : String?,
    val isSelectItem : Boolean
)
