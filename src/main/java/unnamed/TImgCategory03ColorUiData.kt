/*
 * Holds two colors as packed ARGB ints, one for the selected stroke and one for the selected text.
 */
package unnamed

import androidx.annotation.ColorInt
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
data class TImgCategory03ColorUiData(
  @ColorInt val selectedStrokeColor: Int,
  @ColorInt val selectedTxtColor: Int
)
