package unnamed

import android.text.Spannable

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData

/**
 * Filter child row. The display text and source entity define equality. Help message, selection
 * and log data are body properties, so equals and hashCode ignore them.
 */
data class SortViewFilterChildItemUiData(
    val dispTxt: Spannable,
    val origin: FilterUnitItemDiData
) {
    var helpMsg: String? = null
    var isSelected: Boolean = false
    var logData: ReactingLogData? = null
}
