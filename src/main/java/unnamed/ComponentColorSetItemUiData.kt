/*
 * Pairs an attribute name with a color; attrNmWidth stays outside equals and copy.
 */
package unnamed

import android.view.ViewGroup
import androidx.annotation.ColorRes

data class ComponentColorSetItemUiData(
    val attrNm: String,
    val colorNm: String,
    @ColorRes val colorResId: Int
) {
    var attrNmWidth: Int = ViewGroup.LayoutParams.WRAP_CONTENT
}
