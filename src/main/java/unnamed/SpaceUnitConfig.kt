package unnamed

import android.graphics.Color
import androidx.annotation.ColorInt

/**
 * bgColor lives in the body, so equals, hashCode and copy ignore it.
 */
data class SpaceUnitConfig(
    val width: Int = 0,
    val height: Int,
) {

    //공간 배경 색깔 변경 할때 사용
    @ColorInt
    var bgColor: Int = Color.WHITE

    override fun toString(): String = "TBlankUnitUiData(width=$width, height=$height)"
}
