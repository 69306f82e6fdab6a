/*
 * Carries a top margin and a color-int background that defaults to opaque white.
 */
package unnamed

import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class UiOption(
    val topMargin: Int,
    @param:ColorInt
    val bgColor: Int = Color.WHITE,
)
