/*
 * Holds display-ready values for a three-image product unit and keeps the source ItemUnit, which
 * it exposes as itemUnit for AdvertItem.
 */
package unnamed

import android.text.Spannable
import com.talmetec.advert.data.entity.AdvertiseItem
import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.product.abcmm.data.entity.ItemUnit

data class TripleImgItemProductUiData(
    val imgUrl: String,
    val ratio: BannerImageType,
    val isAdIcon: Boolean,
    val festaImgUrl: String,
    val itemNm: Spannable,
    val priceData: PriceData,
    val useDeptUi: Boolean,
    val puBenefitList: ArrayList<BenefitViewItem>,
    val origin: ItemUnit
) : AdvertItem {

    /**
     * These properties are mutable and are left out of equals, hashCode and copy, because they are
     * not in the constructor.
     */
    var logData: ReactingLogData? = null
    var adData: AdvertiseItem? = null

    override val itemUnit: ItemUnit
        get() = origin
}
