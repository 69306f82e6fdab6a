/*
 * Holds the display fields for one product unit, plus mutable log data that can be assigned after
 * construction.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData

data class TPMTogetherItemInnerUiData(
    val imgData: ImageUiData,
    val brandNm: String,
    val dispPrice: String,
    val dcRate: String,
    val puBenefitList: ArrayList<BenefitViewItem>,
    val item: ProductUnit,
    val isSwipe: Boolean,
) {
    var logData : ReactingLogData? = null
}
