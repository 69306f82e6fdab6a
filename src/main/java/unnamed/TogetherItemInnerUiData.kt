/*
 * Wraps one ProductUnit for display with a mutable log slot, which equality and copy ignore.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData

data class TogetherItemInnerUiData (
    val productUnit: ProductUnit,
) {
    var logData: ReactingLogData? = null

    override fun toString(): String = "TDeptTogetherItemInnerUiData(productUnit=$productUnit)"
}
