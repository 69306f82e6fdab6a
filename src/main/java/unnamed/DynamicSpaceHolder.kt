/*
 * Renders a blank, full-width view whose height is set on each bind from the holder's data, so one
 * view type can stand for gaps of any size.
 */
package unnamed

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import androidx.core.view.updateLayoutParams
import unnamed.BaseUnitViewHolder.ViewHolderProperty

class DynamicSpaceHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BaseUnitViewHolder(
    View(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
    },
    property
) {

    override fun setData(holderInfo: HolderInfo, position: Int) {
        // Data that is not an Int returns early and keeps the current height, WRAP_CONTENT on a
        // fresh view; an Int is applied as pixels with no conversion.
        val height = holderInfo.data as? Int ?: return
        itemView.updateLayoutParams {
            this.height = height
        }
    }
}
