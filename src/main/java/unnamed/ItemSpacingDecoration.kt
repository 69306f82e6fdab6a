/*
 * Adds equal horizontal padding beside every RecyclerView item and leaves the top and bottom
 * offsets untouched.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import kotlin.math.roundToInt

class ItemSpacingDecoration : RecyclerView.ItemDecoration() {

    /**
     * Computed once per instance by converting 30 with toPx and rounding it to whole pixels.
     */
    val spacing = 30.toPx().roundToInt()

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        outRect.left = spacing
        outRect.right = spacing
    }
}
