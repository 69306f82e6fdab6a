package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.talmetec.reacting.dao.UnitTextInfo

/**
 * Builds the reacting log of a filter click from the unit's log data. The unit's data is copied,
 * so the filter and text added here never stay on the unit's own log. Null log data gives null,
 * and the caller then sends nothing.
 */
object FilterLogFactory {

    /** Same filter type as the selected filters carry in [FilterManager.makeReactingFilInfo]. */
    private const val FILTER_TYPE = "srfil"

    /**
     * Adds the clicked filter as a filter info; [isSelected], when given, is sent as filter_yn
     * (the state after the click).
     */
    @JvmStatic
    @JvmOverloads
    fun createFilterReactLogData(
        logData: ReactingLogData?,
        filter: FilterUiModel,
        isSelected: Boolean? = null
    ): ReactingLogData? {
        return copyWithDtlInfo(logData) { dtlInfo ->
            dtlInfo.addFilInfo(FilterInfo(FILTER_TYPE, filter.name, filter.key, filter.value))
            isSelected?.let { dtlInfo.addUnitText(UnitTextInfo("filter_yn", if (it) "Y" else "N")) }
        }
    }

    /** For buttons that are no filter (reset, fold, detail options): [text] names the button. */
    @JvmStatic
    fun createFilterReactLogData(logData: ReactingLogData?, text: String): ReactingLogData? {
        return copyWithDtlInfo(logData) { dtlInfo ->
            dtlInfo.addUnitText(UnitTextInfo("tarea_addt_val", text))
        }
    }

    private inline fun copyWithDtlInfo(
        logData: ReactingLogData?,
        block: (ReactingLogData.DtlInfo) -> Unit
    ): ReactingLogData? {
        val copy = logData?.deepCopy() ?: return null
        val dtlInfo = copy.tarea_dtl_info ?: ReactingLogData.DtlInfo(null).also { copy.tarea_dtl_info = it }
        block(dtlInfo)
        return copy
    }
}
