package unnamed

import android.text.Spannable

import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import unnamed.SelectableItemBase as HistoryProductType

data class HistoryProductUiData(
    val deliveryIconUrl: String,
    val itemNm: Spannable,
    val dispPrice: String,
    val dispPriceSuffix: String,
    val deliveryInfo: java.util.ArrayList<BenefitViewItem>,
    override val origin: ItemUnit,
) : HistoryProductType(), AdvertItem {
    /**
     * Both start unset; linkUrl stays null until assigned after construction, so itemLinkUrl
     * may return null.
     */
    var isStopSelling = false
    var linkUrl: String? = null

    override val itemUnit: ItemUnit get() {
        return origin
    }

    override val itemLinkUrl: String? get() {
        return linkUrl
    }
}
