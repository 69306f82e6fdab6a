package unnamed

import android.graphics.Color
import android.util.TypedValue
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.TextView
import unnamed.BaseUnitViewHolder.ViewHolderProperty

/**
 * Full-width row showing a [DebugLabel]: a section label on a dark bar, the header, body and
 * footer labels on lighter ones, so the parts of each section can be told apart.
 */
class DebugItemType(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BaseUnitViewHolder(
    TextView(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11f)
        val padding = DisplayUtils.dpToPx(parent.context, 4)
        setPadding(padding, padding, padding, padding)
    },
    property
) {

    override fun setData(holderInfo: HolderInfo, position: Int) {
        // Data that is not a DebugLabel leaves the row as it was.
        val label = holderInfo.data as? DebugLabel ?: return
        (itemView as TextView).apply {
            text = label.text
            setTextColor(if (label.type == DebugLabelType.SECTION) Color.WHITE else Color.BLACK)
            setBackgroundColor(
                when (label.type) {
                    DebugLabelType.SECTION -> Color.DKGRAY
                    DebugLabelType.HEADER -> Color.rgb(0xFF, 0xE0, 0xB2)
                    DebugLabelType.BODY -> Color.rgb(0xC8, 0xE6, 0xC9)
                    DebugLabelType.FOOTER -> Color.rgb(0xBB, 0xDE, 0xFB)
                }
            )
        }
    }
}
