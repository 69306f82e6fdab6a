/*
 * Holds a mapper item's expand state and UI rows, plus an optional log record copied with a
 * communication type and id.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData

/**
 * 매퍼 아이템 UI 데이터 객체
 */
data class MapperDataWrapper(
    var isExpand: Boolean = true,
    val mapperData: ArrayList<MapperUiData> = arrayListOf(),
    var isInit: Boolean? = false,
) {
    var reactingLogData: ReactingLogData? = null
        private set


    fun setLogData(
        logData: ReactingLogData?,
        commType: CommType?,
        commId: String?,
    ): MapperDataWrapper {
        // A null or empty commId, or null logData, clears the stored log; returning this allows
        // chained calls.
        this.reactingLogData = if (commId.isNullOrEmpty() || logData == null) {
            null
        } else {
            logData.deepCopy(comm_type = commType, comm_id = commId)
        }
        return this
    }
}
