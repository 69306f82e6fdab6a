/*
 * Provides a full-width Space whose height is 180 passed through toPx and rounded, forming a gap
 * that never depends on bound data.
 */
package unnamed

import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.Space
import kotlin.math.roundToInt
import unnamed.BaseUnitViewHolder.ViewHolderProperty

class FixedSpaceHolder(
    parent: ViewGroup,
    property: ViewHolderProperty
) : BaseUnitViewHolder(
    Space(parent.context).apply {
        layoutParams = ViewGroup.LayoutParams(MATCH_PARENT, 180.toPx().roundToInt())
    },
    property
) {
    // Binding has nothing to update because the height is fixed at creation.
    override fun setData(holderInfo: HolderInfo, position: Int) {}
}
