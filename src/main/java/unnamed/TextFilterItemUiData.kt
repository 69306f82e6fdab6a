/*
 * Wraps a filter item with mutable selection and log data, which, being outside the constructor,
 * data-class equality ignores.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData

data class TextFilterItemUiData(
    val origin: FilterUnitItemDiData,
) {
    var isSelected: Boolean = false
    var logData: ReactingLogData? = null
}
