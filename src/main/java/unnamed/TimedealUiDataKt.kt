/*
 * Builds time-deal UI models from DealItemUnit entries. The inner builder turns one item into a
 * TimedealItemUiData and returns null when ProductUnitHelper yields no product unit. The list
 * builder runs it on each item in order, attaches per-item log data from the callback, and wraps
 * the items that were built in TimedealItemUiData2.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.product.abcmm.data.entity.DealItemUnit
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.product.unit.data.entity.GlobalUnitSet

internal fun getTPMTimedealItemInnerUiData(
    item: DealItemUnit,
    bridgeCallback: ScreenContext,
    alarmLinkUrl: String,
    useEngName : Boolean,
    isSwipe : Boolean
) : TimedealItemUiData? {
    val productUnitData = ProductUnitHelper.getProductUnitData(item, bridgeCallback) ?: return null
    val promotionBenefit = BenefitMapper.getBenefitFromShppcstInfo(item.shppcstInfo, GlobalUnitSet.NON_FOOD)
    val mainImage = ImageUiData.createBuilder(item.itemImgUrl)
        .setRatio(1f)
        .setReplaceText(item.itemNm)
        .build()

    val data = TimedealItemUiData(
        productUnit = productUnitData,
        puBenefitList = promotionBenefit,
        imageData = mainImage,
        brandName = if (useEngName) item.brandEngNm ?: "" else item.brandNm ?: "",
        dispPrice = ProductUnitHelper.getPriceData(item).dispPrice.toString(),
        dispDiscount  = ProductUnitHelper.getDiscountRate(item) ?: "",
        linkUrl = item.itemLnkd ?: "",
        isSwipe = isSwipe,
        startDate = item.sellStrtDts ?: "",
        endDate = item.sellEndDts ?: "",
        leftQuantity = item.usablInvQty?.toIntOrNull() ?: 0,
        alarmLinkUrl = if (alarmLinkUrl.isValid()) alarmLinkUrl + item.itemId else "",
    )

    return data
}

internal fun getTPMTimedealItemUiData(
    itemList: ArrayList<DealItemUnit>?,
    bridgeCallback: ScreenContext,
    alarmLinkUrl: String,
    useEngName : Boolean,
    getLogData: BinaryFunction<in ItemUnit, in Int, ReactingLogData?>
) : TimedealItemUiData2? {
    if (itemList.isNullOrEmpty()) return null
    val list = ArrayList<TimedealItemUiData>()
    itemList.forEachIndexed { index, it ->
        val itemData = getTPMTimedealItemInnerUiData(it, bridgeCallback, alarmLinkUrl, useEngName, true)
        if (itemData != null) {
            // The index is the item's position in the input list, so skipped items leave gaps,
            // e.g. the third item still gets index 2 after the second was dropped.
            itemData.logData = getLogData.invoke(it, index)
            list.add(itemData)
        }

    }

    // A result with no items (every item rejected) gives null, just like a null or empty input.
    return if (list.isNotEmpty()) {
        TimedealItemUiData2(list)
    } else {
        null
    }
}
