/*
 * Holds a filter button's display text with mutable selection, click listener and icon type, plus
 * a text color that depends on selected state.
 */
package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import android.util.StateSet
import android.view.View
import androidx.core.content.ContextCompat
import com.environs.SsgApplication

data class GlobalFilterButtonData(
    val dispTxt: String? = null
) {
    var isSelected = false
    var clickListener: View.OnClickListener? = null
    /**
     * Selected state uses the primary color and all other states black; it is resolved from
     * SsgApplication.sActivityContext at construction.
     */
    var textColor: ColorStateList = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_selected), StateSet.WILD_CARD),
        intArrayOf(
            ContextCompat.getColor(SsgApplication.sActivityContext, R.color.primary), Color.BLACK
        )
    )

    var iconType = "FILTER"
}
