/*
 * Pairs a popup item with its view type and optional, replaceable log data.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.api.launch.option.data.PopupItemDiData

data class PopupItemUiData(
    val origin: PopupItemDiData,
    val viewType: Int,
    var logData: ReactingLogData? = null
)
