package unnamed

import com.talmetec.reacting.dao.ReactingLogData

/**
 * A request of the LNB filter panel to open one of its sub panels (the category or the brand
 * list), with the reacting log of the row that asked for it.
 */
data class SubLnbRequest(
    val type: FilterTarget,
    val logData: ReactingLogData?
)
