package unnamed

import androidx.annotation.ColorInt

/**
 * Colours of a selected colour category tab: its background and its border.
 */
data class ColorUiData(
    @ColorInt val selectedBgColor: Int,
    @ColorInt val selectedStrokeColor: Int
)
