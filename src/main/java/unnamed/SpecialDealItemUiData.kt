/*
 * UI data for a special deal, with one large item and a list of deal items.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.product.abcmm.data.entity.DealCmptItem

data class SpecialDealItemUiData(
    val imgData: ImageUiData,
    val bigItemItemLnkd: String,
    val bigItemItemNm: String,
    val tripleItemList: ArrayList<DealCmptItem>
) {

    /**
     * These are declared in the body, so equals, hashCode, copy and the generated toString leave
     * them out.
     */
    var logData: ReactingLogData? = null // reacting log
    var isSwipe: Boolean = false

    override fun toString(): String {
        return "TPMSpecialDealItemUiData(imgData=$imgData, bigItemItemLnkd=$bigItemItemLnkd, bigItemItemNm=$bigItemItemNm, tripleItemList=$tripleItemList)"
    }
}
