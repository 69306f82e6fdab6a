/*
 * Maps swipe-banner source data to UI data by wrapping each non-null banner. It returns null when
 * the list is missing or has no non-null entries.
 */
package unnamed

import com.minolio.feature.search.result.data.entity.unit.collectionbanrswipe.CollectionBanrSwipeDiData
import unnamed.CollectionBanrSwipeItemUiData as CollectionBanrSwipeItem

fun getCollectionBanrSwipeUiData(data: CollectionBanrSwipeDiData): CollectionBanrSwipeUiData? {
    var result: CollectionBanrSwipeUiData? = null

    val itemList: ArrayList<CollectionBanrSwipeItem> = ArrayList()
    data.banrList?.also {
        for (item in it) {
            item?.let { banner ->
                itemList.add(CollectionBanrSwipeItem(banner))
            }
        }
    }

    if (itemList.isNotEmpty()) {
        result = CollectionBanrSwipeUiData(itemList)
    }

    return result
}
