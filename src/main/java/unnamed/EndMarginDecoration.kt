/*
 * Adds extra spacing after the last adapter item of a RecyclerView: below it for vertically
 * scrolling layouts, to its right otherwise.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView

class EndMarginDecoration(@Px val endMargin: Int) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        val layoutManager = parent.layoutManager ?: return
        // Only position itemCount - 1 gets the margin; with 5 items that is position 4.
        if (parent.getChildAdapterPosition(view) == state.itemCount - 1) {
            if (layoutManager.canScrollVertically()) outRect.bottom = endMargin else outRect.right = endMargin
        }
    }
}
