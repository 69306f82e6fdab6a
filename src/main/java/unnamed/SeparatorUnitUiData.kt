package unnamed

import androidx.annotation.ColorInt
import androidx.annotation.Px

/**
 * Height is raw pixels and the color is an ARGB int, not resource ids.
 */
data class SeparatorUnitUiData(
    /** 구분선 높이. Set px value **/
    @Px val height: Int,
    /** 구분선 색상 컬러 코드 **/
    @ColorInt val backgroundColor: Int
)
