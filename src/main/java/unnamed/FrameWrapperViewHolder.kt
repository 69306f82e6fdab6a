/*
 * Wraps a CategoryTabViewHolder2 in a new FrameLayout whose width is 375 converted by toPx and
 * whose height fills the parent. The inner row is pinned to the top, and setData simply forwards
 * to the inner holder.
 */
package unnamed

import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.FrameLayout
import kotlin.math.roundToInt

class FrameWrapperViewHolder(
    parent: ViewGroup,
    property: BaseUnitViewHolder.ViewHolderProperty
) : BaseUnitViewHolder(
    FrameLayout(parent.context), property
) {
    private val innerHolder = CategoryTabViewHolder2(parent, property)

    init {
        itemView.layoutParams = ViewGroup.LayoutParams(375.toPx().roundToInt(), MATCH_PARENT)
        (itemView as? ViewGroup)?.addView(innerHolder.itemView, FrameLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT).apply { gravity = Gravity.TOP })
        // A clickable inner view consumes the touches it receives, so they do not pass to the
        // wrapper frame.
        innerHolder.itemView.isClickable = true
    }

    override fun setData(holderInfo: HolderInfo, position: Int) {
        innerHolder.setData(holderInfo, position)
    }
}
