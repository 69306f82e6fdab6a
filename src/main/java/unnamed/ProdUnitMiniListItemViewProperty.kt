/*
 * A custom view-holder property carrying two display flags and three maximum item heights in whole
 * pixels.
 */
package unnamed

import unnamed.MathUtils3 as MathUtils

data class ProdUnitMiniListItemViewProperty(
    var fixItemViewMaxHeight: Boolean = false,
    var isVideoAutoPlay: Boolean = false
) : BaseUnitViewHolder.CustomProperty() {
    /**
     * Declared in the body, so these are left out of equals, hashCode and copy, and are computed
     * again for each instance.
     */
    val maxSsgItemViewHeight = MathUtils.roundToInt(UiFormatUtils.toPx(161))
    val maxSmItemViewHeight = MathUtils.roundToInt(UiFormatUtils.toPx(137))
    val maxEmItemViewHeight = MathUtils.roundToInt(UiFormatUtils.toPx(149))
}
