/*
 * Base view holder for cards nested by depth. It reads an optional filter-state bridge from the
 * holder property and sets the item view's left margin to a multiple of a 16-unit indent.
 * Subclasses bind data in onDataChanged.
 */
package unnamed

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import kotlin.math.roundToInt

abstract class BaseCardDepthViewHolder<VDB : ViewBinding, DATA: BaseStatusHandler>(
    vBinding: VDB,
    property: ViewHolderProperty
) : BindingViewHolder2<VDB, DATA>(vBinding, property) {

    /**
     * Null whenever customProperty is not a UnitViewState.
     */
    val status: FilterStateBridge? = (property.customProperty as? UnitViewState)?.status
    private val indentWidth = UiFormatUtils.toPx(16).roundToInt()

    abstract override fun onDataChanged(data: DATA, position: Int)

    fun applyIndent(depth: Int) {
        // Depths above 1 skip one step: depth 1 gives one indent, depth 2 gives three, depth 3
        // gives four, and depth 0 gives no margin.
        val newDepth = if (depth > 1) {
            depth + 1
        } else {
            depth
        }
        val indentWidth = newDepth * this.indentWidth
        // Layout params are reassigned only when the margin really changes, because setting
        // layoutParams requests a new layout.
        if (indentWidth != (itemView.layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0) {
            itemView.layoutParams = (itemView.layoutParams as ViewGroup.MarginLayoutParams).apply {
                this.leftMargin = indentWidth
            }
        }
    }
}
