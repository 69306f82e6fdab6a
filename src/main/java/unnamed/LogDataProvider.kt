package unnamed

import com.talmetec.reacting.dao.ReactingLogData

/**
 * Gives the rows of a layer the log data of the screen that opened it. Each call returns a copy of
 * that log data, so setting a row's detail info never changes the parent's or another row's.
 */
class LogDataProvider(private val parentLogData: ReactingLogData?) {

    /**
     * A copy of the parent log data with dtlInfo as its area detail info; null without parent log
     * data. Without dtlInfo the parent's own detail info is kept.
     */
    @JvmOverloads
    fun getLogData(dtlInfo: ReactingLogData.DtlInfo? = null): ReactingLogData? =
        parentLogData?.deepCopy()?.apply {
            dtlInfo?.let { tarea_dtl_info = it }
        }
}
