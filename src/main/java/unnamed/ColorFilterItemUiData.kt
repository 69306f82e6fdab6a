/*
 * Mutable UI state for one color filter option, wrapping its source entity with display color,
 * image URL, border flag, selection flag and log data.
 */
package unnamed

import android.graphics.Color
import androidx.annotation.ColorInt
import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData

/**
 * 색상 필터 아이템
 */
data class ColorFilterItemUiData(
    val origin: FilterUnitItemDiData
) {
    var logData: ReactingLogData? = null

    @ColorInt
    var color: Int = Color.WHITE
    var colorImgUrl: String = ""
    var isBorderWhite: Boolean = true
    var isSelected: Boolean = false
}
