/*
 * Builds the key-in recommendation UI model. Null data or an empty item list gives null; otherwise
 * the items go through the compact mini-image unit builder, and a null result from that builder
 * also gives null.
 */
package unnamed

import com.minolio.feature.search.home.keyin.module.data.entity.unit.recomitem.KeyInRecomItemDiData

fun getKeyInRecomItemUiData(bridgeCallback: ScreenContext, data: KeyInRecomItemDiData?): KeyInRecomItemUiData? {
    if (data == null) return null
    return if (data.itemList.isNullOrEmpty()) null else
        ProductUnitDataBuilder.getMiniImageUnitData(
            itemList = data.itemList,
            bridgeCallback,
            markType = "COMPACT",
            null,
            isAdvertisePv = true
        )?.let {
            KeyInRecomItemUiData(
                title = data.title,
                helpMsg = data.helpMsg,
                swipeProductUnit = it
            )
        }
}
