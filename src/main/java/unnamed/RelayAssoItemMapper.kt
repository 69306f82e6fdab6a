package unnamed

import com.minolio.feature.product.detail.data.entity.cmm.relay.RelayAssoItem
import unnamed.ReactingBuilders.ItemUnitReactHelper

/**
 * The relay title and one product holder per relay item, each with its own reacting log data
 * (item position as unit index). Null when the response has no relay list; items that give no
 * product unit are skipped.
 */
fun procRelayAssoItemList(
    data: RelayAssoItem,
    bridgeCallback: ScreenContext,
    tareaCd: String,
    prodItemId: String
): Pair<String, ArrayList<HolderInfo>>? {
    val relayItemList = data.relayItemList ?: return null
    val holderList = ArrayList<HolderInfo>()
    relayItemList.itemList?.forEachIndexed { index, itemUnit ->
        val productUnit = ProductUnitHelper.getProductUnitData(itemUnit, bridgeCallback) ?: return@forEachIndexed
        holderList.add(HolderInfo(ProductUnitViewHolder4::class.java, productUnit).apply {
            logData = ItemUnitReactHelper.getReactBuilder(
                bridgeCallback, tareaCd, itemUnit, SearchEventSection.ITEM, prodItemId, index
            ).get()
        })
    }
    return Pair(relayItemList.relayNm.orEmpty(), holderList)
}
