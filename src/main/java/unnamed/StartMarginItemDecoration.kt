/*
 * Adds a pixel margin before the first adapter item only: on top when the layout scrolls
 * vertically, on the left otherwise.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView

class StartMarginItemDecoration(@Px private val startMargin : Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // With no layout manager no offset is set.
        parent.layoutManager?.run {
            if (parent.getChildAdapterPosition(view) == 0) {
                // A layout that scrolls in neither direction gets the left margin.
                if (canScrollVertically()) {
                    outRect.top = startMargin
                } else {
                    outRect.left = startMargin
                }
            }
        }
    }
}
