package unnamed

import com.minolio.feature.product.detail.data.entity.cmm.itemmarket.ItemMarketStatList

/**
 * One market of the item-market section: its link, the comma-formatted best amount, the vendor
 * name, the recommendation link and the stat rows. Every field may be missing.
 */
data class ItemMarketSummaryUiData(
    val url: String?,
    val bestAmt: String?,
    val venNm: String?,
    val winnerRecUrl: String?,
    val statList: ArrayList<ItemMarketStatList>?
)
