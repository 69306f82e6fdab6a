/*
 * Sets left and right gaps for a grid of spanCount columns in which banners restart the column
 * count. The first column gets columnOuterDp on its outer side and half of columnInnerDp inward,
 * the last column the mirror of that, and middle columns half-gaps on both sides. Banners get the
 * outer gap on both sides. With an adapter that isn't CategoryAdapter4, the rect is left
 * untouched.
 */
package unnamed

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class SpanSpacingDecoration(
    private val spanCount: Int,
    private val columnInnerDp: Int,
    private val columnOuterDp: Int,
) : RecyclerView.ItemDecoration() {

    // Column of the next non-banner item; a banner resets it to the first column.
    private var columnIndex = 0

    /**
     * columnIndex is worked out from the item's adapter position on every call, so items may be
     * measured in any order.
     */
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter as? CategoryAdapter4 ?: return

        val position = parent.getChildAdapterPosition(view)
        val isBanner = adapter.isBannerType(position)
        var leftSpacingDp = columnOuterDp.toFloat()
        var rightSpacingDp = columnOuterDp.toFloat()

        if (!isBanner) {
            columnIndex = columnOf(adapter, position)
            when {
                // With spanCount 1, columnOf always returns 0, so each item takes this branch:
                // outer gap on the left, half the inner gap on the right.
                columnIndex == 0 -> {
                    rightSpacingDp = columnInnerDp / 2f
                    columnIndex += 1
                }

                columnIndex == spanCount - 1 -> {
                    columnIndex = 0
                    leftSpacingDp = columnInnerDp / 2f
                }

                else -> {
                    leftSpacingDp = columnInnerDp / 2f
                    rightSpacingDp = columnInnerDp / 2f
                    columnIndex += 1
                }
            }
        } else {
            columnIndex = 0
        }

        outRect.left = parent.context.dpToPx(leftSpacingDp).toInt()
        outRect.right = parent.context.dpToPx(rightSpacingDp).toInt()
    }

    /**
     * Counts the non-banner items back to the nearest banner. For example, with spanCount 2, a
     * banner at 0 and an item at 3, two items come before it, so 2 % 2 gives column 0.
     */
    private fun columnOf(adapter: CategoryAdapter4, position: Int): Int {
        var count = 0
        var p = position - 1
        while (p >= 0 && !adapter.isBannerType(p)) {
            count++
            p--
        }
        return count % spanCount
    }
}
