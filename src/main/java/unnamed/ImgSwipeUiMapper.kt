/*
 * Turns swipe-module data into a SwipeProductUnit, or returns null when the module has no items.
 * It first makes sure the unit's more-layer data exists and holds every item. It then cuts the
 * shown list to maxCountWithMore and adds a more link that calls onClickMore only when items were
 * dropped.
 */
package unnamed

import com.minolio.feature.abcmm.data.entity.collection.CollectionLayerDiData
import com.minolio.feature.abcmm.data.entity.module.unit.imgitemswipe.ClientModuleImgItemSwipeDiData
import unnamed.LinkItem as ClickActionWrapper

fun getClientModuleImgItemSwipeUiData(
    bridgeCallback: ScreenContext,
    data: ClientModuleImgItemSwipeDiData,
    isAdvertisePV: Boolean,
    onClickMore: Producer<Unit>
): SwipeProductUnit? {

    if (data.dataList.isNullOrEmpty()) {
        return null
    }

    // Copy the unit's items into its collection layer data
    if (data.moreData == null) {
        data.moreData = CollectionLayerDiData(
            data.titleName,
            data.tareaCd,
            data.linkUrl
        )
    }
    data.moreData?.productList?.run {
        clear()
        addAll(data.dataList)
    }

    // For example, maxCountWithMore 5 with 8 items gives maxCount 5 and hasMore true, so items 0–4
    // are shown. A null, zero or larger value shows the whole list with no more link.
    val maxCount =
        if (data.maxCountWithMore != null && (data.maxCountWithMore ?: 0) > 0) data.maxCountWithMore
        else data.dataList.size

    val hasMore = maxCount < data.dataList.size

    // markType is COMPACT only when displayItemTopArea is explicitly false; null gives DEFAULT.
    return getSwipeProductUnitData(
        itemList = if (hasMore) ArrayList(data.dataList.subList(0, maxCount)) else data.dataList,
        bridgeCallback = bridgeCallback,
        markType = if (data.displayItemTopArea == false) "COMPACT" else "DEFAULT",
        moreData = if (hasMore) {
            ClickActionWrapper({
                onClickMore.invoke()
            })
        } else {
            null
        },
        isAdvertisePv = isAdvertisePV
    )
}
