package unnamed

import android.content.res.ColorStateList
import android.graphics.Color
import android.util.StateSet
import android.view.View
import com.minolio.base.presentation.common.widget.filter.GlobalFilterView

/**
 * A filter of a GlobalFilterView that opens a layer screen listing layerList. The component shows
 * the text of the selected entry.
 */
data class GlobalFilterLayerData<DATA : GlobalFilterView.FilterItem>(
    val layerList: ArrayList<DATA>?,
) : Selectable2 {

    override var isSelected = false
    override var selectedPosition = 0
    var clickListener: View.OnClickListener? = null

    var layerTitle = ""

    /**
     * Selected text is black like the rest; the first matching state wins, so WILD_CARD stays last.
     */
    var textColor = ColorStateList(
        arrayOf(intArrayOf(android.R.attr.state_selected), StateSet.WILD_CARD),
        intArrayOf(Color.BLACK, Color.BLACK)
    )

    var iconType = "ARROW"

    /**
     * Empty when selectedPosition is out of range or the entry has no text.
     */
    val dispTxt: String
        get() = layerList.safeGet(selectedPosition)?.dispTxt ?: ""
}
