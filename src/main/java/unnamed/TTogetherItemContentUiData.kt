/*
 * UI data for one item that implements AdvertItem and exposes its source deal unit as the item
 * unit.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.product.abcmm.data.entity.DealItemUnit
import com.minolio.feature.product.abcmm.data.entity.ItemUnit

data class TTogetherItemContentUiData(
    val itemNm: String,
    val dispPrice: String,
    val deliveryData: ArrayList<BenefitViewItem>,
    val origin: DealItemUnit,
    val isCornerRound: Boolean
): AdvertItem {
    /**
     * It is declared in the body, so this mutable field stays out of the data class's equals,
     * hashCode and copy.
     */
    var logData: ReactingLogData? = null
    override val itemUnit: ItemUnit get() = origin
}
