package unnamed

import com.minolio.feature.legacy.data.entity.IFilterItem

/**
 * A filter value clicked in the LNB: the filter item, the text it shows, whether it is checked
 * now, and the log area code the click is sent under.
 */
data class LnbFilterData(
    val filter: IFilterItem?,
    val unitText: String?,
    val checked: Boolean,
    val tarea_dtl_cd: String,
)
