/*
 * Converts a bottom-sheet payload into UI data, turning each item into a product card with its own
 * logging builder.
 */
package unnamed

import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.tool.appbar.dynamicmsg.data.entity.DynamicMessageBottomSheetDiData
import unnamed.ReactingBuilders.ItemUnitReactHelper

class DynamicMessageBottomSheetMapper(private val bridgeCallback: ScreenContext) {
    fun procData(data: DynamicMessageBottomSheetDiData?): DynamicMessageBottomSheetUiData? {
        if (data == null) return null

        val itemCardList = ArrayList<HolderInfo>()

        // Items that map to null are dropped before indexing, so unitIndex counts only kept items:
        // with three items and the second null, the cards get indexes 0 and 1.
        data.itemList?.let {  itemList ->
            itemList.mapNotNull { item: ItemUnit ->
                getDynamicMessageItemUiData(item, bridgeCallback)
            }.forEachIndexed { index, item ->
                itemCardList.add(ItemViewFactory.create(ProductItemViewHolder5::class.java, item, logData = ItemUnitReactHelper.getReactBuilder(bridgeCallback, "00013_000001167", itemUnit = item.itemUnit, unitIndex = index).get()))
            }
        }

        return DynamicMessageBottomSheetUiData(title = StringUtils.fromCustomHtml(data.textHtml), btnText = data.btnText, btnLinkUrl = data.btnLinkUrl, itemList = itemCardList)
    }
}
