/*
 * Maps a together-item entity into UI data. Each non-null item becomes an entry with its name,
 * display price and benefit. Then either the banner or the first item becomes the header. Returns
 * null when no entries are produced.
 */
package unnamed

import com.minolio.feature.product.abcmm.data.entity.ShppcstInfo
import com.minolio.feature.template.data.entity.unit.item.together._01.TTogetherItemDiData
import unnamed.TTogetherItemUiData as TogetherItemUiData

/**
 * Replacement text used when neither the item name nor the banner text gives any.
 */
private fun getDefaultReplaceText(): String = "배너 입니다."

fun getTTogetherItemUiData(data: TTogetherItemDiData, bridgeCallback: ScreenContext): TogetherItemUiData? {
    var uiData: TogetherItemUiData? = null

    val contentUiDataList: ArrayList<TTogetherItemContentUiData> = ArrayList<TTogetherItemContentUiData>()

    val isCornerRound: Boolean = data.isCornerRound

    data.itemList?.let { contentDiDataList ->
        for (contentDiData in contentDiDataList) {
            if (contentDiData != null) {
                // This changes the input: infoTxt on every ShppcstInfo is overwritten before the
                // benefit is derived, and the caller's entity keeps that change.
                contentDiData.shppcstInfo?.let { shppcstInfoList ->
                    for (diData: ShppcstInfo in shppcstInfoList) {
                        diData.infoTxt = ""
                    }
                }
                val productName = contentDiData.itemNm ?: ""
                // The price comes from ProductUnitHelper. The benefit comes from the shipping-cost
                // list using the unit set for bridgeCallback. isCornerRound is copied into every
                // entry.
                val mallOnlyItemUiDataObj = TTogetherItemContentUiData(
                    productName,
                    ProductUnitHelper.getPriceData(contentDiData).dispPrice.toString(),
                    getBenefitFromShppcstInfo(
                        contentDiData.shppcstInfo,
                        UnitSetResolver.getUnitSet(bridgeCallback)
                    ),
                    contentDiData,
                    isCornerRound
                )
                contentUiDataList.add(mallOnlyItemUiDataObj)
            }
        }
    }

    // With no entries, uiData stays null even when a banner exists.
    if (contentUiDataList.isNotEmpty()) {
        val mallOnlyItemUiData: TTogetherItemContentUiData

        if (data.banr == null) {
            // With no banner, the first item becomes the header and is removed from the list. With
            // three items, the header takes one and the list passed on holds two.
            mallOnlyItemUiData = contentUiDataList.removeAt(0)
            uiData = TogetherItemUiData(mallOnlyItemUiData, contentUiDataList, isCornerRound)
            uiData.imageUrl = mallOnlyItemUiData.origin.itemImgUrl
            // The item name falls back to the default text when it is null or empty.
            uiData.rplcText = mallOnlyItemUiData.origin.itemNm.ifNullOrEmpty { getDefaultReplaceText() }
        } else {
            // With a banner, every entry stays in the list, and the image and replacement text
            // come from the banner.
            uiData = TogetherItemUiData(data.banr, contentUiDataList, isCornerRound)
            uiData.imageUrl = data.banr.imgFileNm ?: ""
            uiData.rplcText = data.banr.getBannerReplaceText().ifEmpty { getDefaultReplaceText() }
        }
    }

    return uiData
}
