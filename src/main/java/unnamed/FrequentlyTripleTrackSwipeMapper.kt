/*
 * Builds swipe pager UI data from item lists, three items to a page. Both public functions call
 * buildSwipeItems and wrap a non-null result in TripleStackSwipeUiData, so each returns null when
 * it gets nothing to show. The ad-single layout makes product mini-list pages with video autoplay,
 * and every other layout makes review-stack pages. One running index is shared across pages and
 * passed to the log function.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.template.data.entity.unit.item.TripleStackSwipeDiData
import unnamed.ProdUnitMiniListItemViewProperty as MiniListItemViewProperty

/**
 * Picks the ad-single layout only when data is a TListItemSwipeDiData. A null data gives a null
 * item list and so a null result.
 */
fun getTripleStackSwipeUiData(
    data: TripleStackSwipeDiData?,
    bridgeCallback: ScreenContext,
    reactingLogData: (Int, ItemUnit) -> ReactingLogData?
) =
    buildSwipeItems(
        rawItemList = data?.itemList,
        isAdSingleType = data is TripleStackSwipeDiData.TListItemSwipeDiData,
        bridgeCallback = bridgeCallback,
        makeLogFun = reactingLogData
    )?.let { TripleStackSwipeUiData(it) }

/**
 * Always uses the review-stack layout.
 */
fun getFrequentlyTripleTrackSwipeUiData(
    itemList: ArrayList<out ItemUnit?>?,
    bridgeCallback: ScreenContext,
    reactingLogData: (Int, ItemUnit) -> ReactingLogData?
) =
    buildSwipeItems(
        rawItemList = itemList,
        isAdSingleType = false,
        bridgeCallback = bridgeCallback,
        makeLogFun = reactingLogData
    )?.let { TripleStackSwipeUiData(it) }

// Groups the items into pages of three; the log index runs across all pages
private fun buildSwipeItems(
    rawItemList: ArrayList<out ItemUnit?>?,
    isAdSingleType: Boolean,
    bridgeCallback: ScreenContext,
    makeLogFun: (Int, ItemUnit) -> ReactingLogData?
): ArrayList<PagerItem<*>>? {
    // Returns null for a null or empty list, before any page is built.
    if (rawItemList.isNullOrEmpty()) {
        return null
    }

    val swipeItems = arrayListOf<PagerItem<*>>()
    // Counts only items that got log data. For example, seven items become pages of 3, 3 and 1,
    // and if every item yields an entry, the last one is logged with index 6.
    var index = 0
    // Nulls are removed before chunking, so they take no place in a page of three.
    rawItemList.filterNotNull().chunked(3).forEach { itemChunk ->
        if (isAdSingleType) {
            val productSwipeUi = getMiniListUnitData(
                itemList = ArrayList(itemChunk),
                bridgeCallback = bridgeCallback,
                isAdvertisePv = true
            )
            if (productSwipeUi != null) {
                // Only holders whose data is a ProductUnit get log data and move the index
                // forward.
                productSwipeUi.dataList.forEach { holder ->
                    (holder.data as? ProductUnit)?.let { productUnit ->
                        holder.logData = makeLogFun(index, productUnit.itemUnit)
                        index += 1
                    }
                }
                swipeItems.add(PagerItem.ProductListItem(productSwipeUi))
                productSwipeUi.miniListItemViewProperty = MiniListItemViewProperty(isVideoAutoPlay = true)
            }
        } else {
            val reviewItems = arrayListOf<HolderInfo>()
            itemChunk.forEach { itemUnit ->
                ReviewUnitUtils.getReviewUnitData(itemUnit, bridgeCallback)?.let { reviewUnitUiData ->
                    reviewItems.add(
                        ItemViewFactory.setReacting(
                            holderInfo = ItemViewFactory.create(
                                holderType = UnitViewHolderFactory.getReviewStackItemViewHolder(bridgeCallback),
                                data = reviewUnitUiData
                            ),
                            logData = makeLogFun(index, itemUnit)
                        )
                    )
                    // Advances only for items that produced review data, so skipped items leave no
                    // gap in the log index.
                    index += 1
                }
            }
            // No page is added when no item in the chunk had review data.
            if (reviewItems.isNotEmpty()) swipeItems.add(PagerItem.ReviewListItem2(reviewItems))
        }
    }

    // Returns null instead of an empty list when every chunk was dropped.
    return swipeItems.takeIf { it.isNotEmpty() }
}
