/*
 * Builds special-deal UI data from deal units. getTPMSpecialDealItemUiData turns one unit with a
 * non-empty dealItemList into item data. The swipe builder applies it to each unit, attaches
 * per-position log data and wraps the results into swipe data.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.product.abcmm.data.entity.DealItemUnit
import unnamed.TPMSpecialDealItemSwipeUiData as SpecialDealItemSwipeUiData

/**
 * Returns null when dealItemList is null or empty; otherwise that list becomes tripleItemList as
 * is.
 */
fun getTPMSpecialDealItemUiData(item: DealItemUnit, isSwipe: Boolean = false): SpecialDealItemUiData? {
    return item.dealItemList?.let {
        it.ifEmpty { null }?.let {
            SpecialDealItemUiData(
                imgData = ImageUiData.createBuilder(item.itemImgUrl)
                    .setReplaceText(item.itemNm)
                    .build(),
                bigItemItemLnkd = item.itemLnkd,
                bigItemItemNm = item.itemNm,
                tripleItemList = it,
            ).apply {
                this.isSwipe = isSwipe
            }
        }
    }
}

fun getTPMSpecialDealItemSwipeUiData(
    dealItemList: ArrayList<DealItemUnit>?, reactingLog: (itemIdx: Int, dealItemUnit: DealItemUnit) -> ReactingLogData?
): SpecialDealItemSwipeUiData? {
    val itemList = arrayListOf<SpecialDealItemUiData>()
    val defaultVisible = true
    // reactingLog gets the source position, so skipped units leave gaps: if units 0 and 2 are
    // kept, they log with indices 0 and 2.
    dealItemList?.forEachIndexed { index, dealItemUnit ->
        getTPMSpecialDealItemUiData(dealItemUnit, defaultVisible)?.let { uiData ->
            uiData.logData = reactingLog(index, dealItemUnit)
            itemList.add(uiData)
        }
    }

    // Null when no unit produced UI data, which includes a null input list.
    val swipeList = itemList.ifEmpty { null }
        ?.let { SpecialDealItemSwipeUiData(it) }
    return swipeList
}
