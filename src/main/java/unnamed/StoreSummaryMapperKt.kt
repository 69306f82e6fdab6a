/*
 * Picks the view type for seller info from its kind code and maps it to the matching summary data.
 */
package unnamed

import com.minolio.feature.product.detail.data.entity.cmm.store.SellerBaseInfo

/**
 * 판매자 정보 Map
 */
fun getStoreSummaryData(
    data: SellerBaseInfo?,
    storeViewType: Int,
    officialStoreViewType: Int
): ListItemData? {
    var resultItem: ListItemData? = null

    // A null data or kind, or a kind other than "10", "20" or "30", gives null.
    data?.sellerBaseKind?.let { sellerKind ->
        when (sellerKind) {
            "10" -> resultItem = ListItemData(storeViewType, getStoreSummaryUiData(data))
            "20", "30"
            -> resultItem = ListItemData(officialStoreViewType, getOfficialStoreSummaryUiData(data))
        }
    }

    return resultItem
}
