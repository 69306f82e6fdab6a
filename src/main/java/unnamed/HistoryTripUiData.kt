/*
 * Wraps a history entry with trip name, date, detail and image text for display, and exposes that
 * entry as the product unit and its link.
 */
package unnamed

import com.minolio.feature.nontemplate.history.data.entity.HistoryItem
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import unnamed.AdvertItem as ProductUnitData

data class HistoryTripUiData(
    val tripNm: String?,
    val dateInfo: String?,
    val detailInfo: String?,
    val imgUrl: String?,
    override val origin: HistoryItem,
) : SelectableItemBase(), ProductUnitData {
    override val itemUnit: ItemUnit
        get() = origin
    /**
     * Null when the entry has no tripInfo.
     */
    override val itemLinkUrl: String?
        get() = origin.tripInfo?.appLpageUrl
}
