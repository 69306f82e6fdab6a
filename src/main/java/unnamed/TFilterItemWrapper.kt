/*
 * Pairs a filter item's data with mutable view state: selection, log data, vertical alignment and
 * an optional selected color.
 */
package unnamed

import androidx.annotation.ColorInt

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.template.data.entity.unit.filter.TFilterItemDiData

class TFilterItemWrapper(val origin: TFilterItemDiData) {
    var isSelected: Boolean = false
    var logData: ReactingLogData? = null
    var isAlignVertical = false
    @ColorInt var selectedColor: Int? = null
}
