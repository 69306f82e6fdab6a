/*
 * Pairs a product unit with its benefit items and optional log data.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData

data class RelatedProductUiData(
    val productUnit: ProductUnit,
    val puBenefitList: ArrayList<BenefitViewItem>,
    val logData: ReactingLogData? = null,
)
