package unnamed

import androidx.annotation.ColorRes

/**
 * One colour token of the token test screen: its name and the colour (or drawable) resource found
 * under that name, 0 when there is none.
 */
data class ComponentColorUiData(
    val colorNm: String,
    @ColorRes val colorResId: Int
)
