/*
 * Pairs a product view type with an optional payload, exposing the type's enum ordinal as an
 * integer.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData

data class BasePBItem(
        private val _viewType: ProductViewType,
        val data: Any? = null) {
    val viewType: Int
        get() = _viewType.ordinal
    var logData: ReactingLogData? = null
}
