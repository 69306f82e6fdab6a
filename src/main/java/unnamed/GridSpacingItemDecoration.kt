/*
 * Adds grid gaps for RecyclerViews laid out by a GridLayoutManager. Every row after the first gets
 * a top offset, full-span items get no side offsets, and side offsets are split so neighbouring
 * items together leave one full gap.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.annotation.Px
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

class GridSpacingItemDecoration(
    @Px val verticalSpacing: Int,
    @Px val horizontalSpacing: Int,
    @Px val edgeSpacing: Int
) : RecyclerView.ItemDecoration() {
    /**
     * @param verticalSpacing 열 사이 좌우 여백
     * @param horizontalSpacing 두 번째 줄부터 적용할 상단 여백
     * @param edgeSpacing 이미지가 2단일 경우 바깥쪽에 채워넣을 여백
     */

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        parent.layoutManager?.let { it as? GridLayoutManager }?.let {
            val spanCount = it.spanCount
            val childPosition = it.getPosition(view)
            if (it.spanSizeLookup.getSpanGroupIndex(childPosition, spanCount) > 0) {
                outRect.top = horizontalSpacing
            }

            if (it.spanSizeLookup.getSpanSize(childPosition) == spanCount)
                return@let

            val viewLeftIndex = it.spanSizeLookup.getSpanIndex(childPosition, spanCount)

            if (spanCount > 2) {
                val viewSize = it.spanSizeLookup.getSpanSize(childPosition)
                // Example with 3 spans and 30 px: columns 0, 1 and 2 get left/right 30/10, 20/20
                // and 10/30. Each inner gap totals 30, and the outer edges get 30.
                outRect.left = verticalSpacing - viewLeftIndex * verticalSpacing / spanCount
                outRect.right = (viewLeftIndex + viewSize) * verticalSpacing / spanCount
            } else if (spanCount == 2) {
                // With 2 spans, each item takes half the gap on its inner side and edgeSpacing on
                // its outer side.
                outRect.left = if (viewLeftIndex == 0) edgeSpacing else verticalSpacing / spanCount
                outRect.right = if (viewLeftIndex == 0) verticalSpacing / spanCount else edgeSpacing
            }
        }
    }
}
