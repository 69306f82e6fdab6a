/*
 * Holds the display fields for a product inside a content item, plus mutable cart, like and
 * logging values set after construction; itemUnit hands the source ItemUnit to AdvertItem.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.product.abcmm.data.entity.ItemUnit

public data class TContentItemProductItemUiData(
    val imageData: ImageUiData,
    val brandNm: String,
    val itemNm: String,
    val dispPrice: String,
    val deliveryData: ArrayList<BenefitViewItem>,
    val origin: ItemUnit,
) : AdvertItem {
    override val itemUnit: ItemUnit
        get() = origin

    var isDisplayCart: Boolean = false
    var isCartEnabled = true
    var isNotDisplayLike = false
    var logData: ReactingLogData? = null
}
