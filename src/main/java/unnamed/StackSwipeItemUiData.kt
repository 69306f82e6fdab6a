/*
 * Display data for one stacked swipe product card, which exposes its source ItemUnit through
 * AdvertItem.
 */
package unnamed

import android.text.Spannable

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.product.abcmm.data.entity.ItemUnit

data class StackSwipeItemUiData(
    val imageData: ImageUiData,
    val festaImageData: ImageUiData?,
    val itemNm: Spannable,
    val priceData: PriceData,
    val deliveryData: ArrayList<BenefitViewItem>,
    val origin: ItemUnit,
) : AdvertItem {
    override val itemUnit: ItemUnit get() = origin

    /**
     * Declared outside the constructor, so it is left out of equals, hashCode, copy and toString.
     */
    var logData: ReactingLogData? = null

    /**
     * The label differs from the class name.
     */
    override fun toString(): String =
        "TStackSwipeItemItemUiData(imageData=$imageData, festaImageData=$festaImageData, itemNm=$itemNm, " +
            "priceData=$priceData, deliveryData=$deliveryData, origin=$origin)"
}
