/*
 * Describes one top tab by its name, id, mutable selection flag and optional reacting log data.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData

data class TopTabInfo(
    val tabName: String,
    val tabId: String,
    var isSelected: Boolean,
    val logData: ReactingLogData?
) {
    /**
     * Labels the output HotelTopTabInfo rather than TopTabInfo.
     */
    override fun toString(): String {
        return "HotelTopTabInfo(tabName=$tabName, tabId=$tabId, isSelected=$isSelected, logData=$logData)"
    }
}
