/*
 * Holds a cell name with an optional drawable icon and tint colour.
 */
package unnamed

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes

class CellUiData(
    val cellNm: String?
) {
    @DrawableRes
    var iconResId: Int? = null

    @ColorRes
    var iconTintColorRes: Int? = null
}
