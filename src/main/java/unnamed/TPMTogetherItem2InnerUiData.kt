/*
 * Wraps a ProductUnit with mutable log data, null until assigned.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData

data class TPMTogetherItem2InnerUiData(val productUnit: ProductUnit) {
    var logData: ReactingLogData? = null
}
