package unnamed

import com.minolio.feature.legacy.data.entity.IFilterItem

/**
 * A filter value clicked in the LNB: the filter item, the text it shows, whether it is checked
 * now, the log area code the click is sent under, and the old-style area code (depths) of the
 * filter area when the screen logs one.
 */
data class LnbFilterData(
    val filter: IFilterItem?,
    val unitText: String?,
    val checked: Boolean,
    val tarea_dtl_cd: String,
    val oldReacting: String? = null,
)
