package unnamed

import com.talmetec.reacting.dao.ReactingLogData

/**
 * A filter that carries the reacting log data sent when it is clicked.
 */
interface LogDataFilterUiData : FilterUiModel {
    val logData: ReactingLogData?
}
