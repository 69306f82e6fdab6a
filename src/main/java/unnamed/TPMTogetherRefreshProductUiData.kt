/*
 * Pairs a product unit with its benefit list; logData, set later, is left out of equals and copy.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData

data class TPMTogetherRefreshProductUiData(
    val productUnit: BrandUnitItem,
    val puBenefitList: ArrayList<BenefitViewItem>
) {
    var logData: ReactingLogData? = null
}
