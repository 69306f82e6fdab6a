/*
 * Wraps a deal item unit as an advert item with titles, price, benefits and optional reacting log
 * data.
 */
package unnamed

import android.text.Editable
import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.product.abcmm.data.entity.DealItemUnit
import com.minolio.feature.product.abcmm.data.entity.ItemUnit

class DealItemInfo(
    val mainTitle: String?,
    val subTitle: String?,
    val priceData: PriceData,
    val puBenefitList: ArrayList<BenefitViewItem>,
    private val origin: DealItemUnit
) : AdvertItem {

    override val itemUnit: ItemUnit
        get() = origin

    var logData: ReactingLogData? = null

    /**
     * Strips any spans from an Editable display price once, at construction.
     */
    init {
        (priceData.dispPrice as? Editable)?.clearSpans()
    }

}
