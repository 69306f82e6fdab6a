/*
 * Supplies an empty full-width gap that is 8 units tall, converted by toPx and rounded to whole
 * pixels.
 */
package unnamed

import android.view.ViewGroup
import android.widget.Space
import androidx.compose.runtime.internal.StabilityInferred
import kotlin.math.roundToInt

@StabilityInferred(parameters = 0)
class SpacerViewHolder2(parent: ViewGroup, property: BaseUnitViewHolder.ViewHolderProperty) :
    BaseUnitViewHolder(
        Space(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                8.toPx().roundToInt()
            )
        }
        , property
    ) {
    // Left empty because the Space view has no content to bind.
    override fun setData(holderInfo: HolderInfo, position: Int) {

    }
}
