/*
 * Maps gift banner domain data to UI data, skipping null entries and prefetching each kept item's
 * image.
 */
package unnamed

import com.minolio.feature.search.result.data.entity.unit.giftbanr.GiftBanrDiData

fun getGiftBanrUiData(data: GiftBanrDiData): GiftBanrUiData? {
    val list = ArrayList<GiftBanrItemUiData>()
    data.giftBanrList?.let { banrList ->
        for (dItem in banrList) {
            dItem?.let {
                val uiItem = GiftBanrItemUiData(dItem)
                list.add(uiItem)
                FrescoImageLoader.prefetch(dItem.imgUrl)
            }
        }
    }

    // Returns null rather than an empty wrapper when the source list is null or holds only nulls.
    if (list.isNotEmpty()) {
        return GiftBanrUiData(list)
    }
    return null
}
