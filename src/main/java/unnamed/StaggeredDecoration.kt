package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

/**
 * Even gaps for a staggered grid: [lineMargin] px between columns and below every item. Each
 * column gives up the same share of the gaps, so all columns keep one width; full-span items get
 * only the bottom gap.
 */
class StaggeredDecoration(private val lineMargin: Int) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val params = view.layoutParams as? StaggeredGridLayoutManager.LayoutParams ?: return
        outRect.bottom = lineMargin
        if (params.isFullSpan) return
        val spanCount = (parent.layoutManager as? StaggeredGridLayoutManager)?.spanCount ?: return
        val column = params.spanIndex
        outRect.left = column * lineMargin / spanCount
        outRect.right = lineMargin - (column + 1) * lineMargin / spanCount
    }
}
