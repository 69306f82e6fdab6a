/*
 * Receives anchor selections, with optional log data, and page-close actions.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData

interface ReactingActionListener {
    fun onSelectAnchor(type:Int, logData: ReactingLogData?)
    fun onActionClosePage()
}
