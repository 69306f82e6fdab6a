/*
 * Holds one filter option and its display order, with mutable UI state: color, color image,
 * selection, log data and border flag.
 */
package unnamed

import androidx.annotation.ColorInt
import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData

data class SearchPropertyFilterItemFilterUiData(
        val origin: FilterUnitItemDiData,
        val order: Int,
) {
    @ColorInt
    var color: Int = 0
    var colorImgUrl: String? = null
    var isSelected: Boolean = false
    var logData: ReactingLogData? = null
    var isBorderWhite: Boolean = true
}
