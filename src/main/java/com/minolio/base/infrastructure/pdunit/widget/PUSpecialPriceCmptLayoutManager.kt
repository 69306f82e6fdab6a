/*
 * Lays out the items in one line that never scrolls, running vertically or horizontally according
 * to orientation. Each item is placed after the previous one, separated by a gap. The last item is
 * always measured first so that room is kept for it. When the next item would take that room, the
 * last item is placed in that slot and every remaining item is left out. The column totals and the
 * bounds rect are shared across layout passes, and the column is reset at the start of each pass.
 */
package com.minolio.base.infrastructure.pdunit.widget

import android.graphics.Rect
import android.view.View
import android.view.ViewGroup

import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView

/**
 * 특가 컴포넌트 레이아웃
 */
class PUSpecialPriceCmptLayoutManager(
    private val orientation: Int
) : RecyclerView.LayoutManager() {

    /**
     * This is the gap between items when the orientation is horizontal. A new value triggers a
     * relayout only if it differs from the current one.
     */
    @get:Px
    var verticalGap: Int = 0
        set(@Px value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    /**
     * This is the gap between items when the orientation is vertical.
     */
    @get:Px
    var horizontalGap: Int = 0
        set(@Px value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    private data class RowColumnInfo(val startIndex: Int) {
        var mainSize: Int = 0
        var itemCount: Int = 0

        fun reset() {
            mainSize = 0
            itemCount = 0
        }
    }

    /**
     * Keeps the running size along the main axis and the count of items placed in the current
     * pass.
     */
    private var column: RowColumnInfo = RowColumnInfo(0)
    /**
     * Reused for every child, to hold its computed bounds.
     */
    private val childBounds: Rect = Rect()

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    /**
     * With auto-measure on, RecyclerView sizes itself by running this layout.
     */
    override fun isAutoMeasureEnabled(): Boolean = true

    override fun canScrollVertically(): Boolean = false

    override fun canScrollHorizontally(): Boolean = false

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // An empty pre-layout pass has nothing to place.
        if (state.itemCount == 0 && state.isPreLayout) {
            return
        }
        // Detach and scrap all attached items
        detachAndScrapAttachedViews(recycler)
        layoutItems(recycler, state)
    }

    private fun layoutItems(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (itemCount == 0) return

        column.reset()

        // The last item is measured before the loop, so its size can be kept free at the end of
        // the line.
        val lastPosition = itemCount - 1
        val lastChild = recycler.getViewForPosition(lastPosition)
        measureChildWithMargins(lastChild, 0, 0)

        var bestHeight: Int
        var viewCache: View
        for (i in 0 until state.itemCount) {
            bestHeight = i

            val child = recycler.getViewForPosition(bestHeight)
            viewCache = child

            measureChildWithMargins(viewCache, 0, 0)

            // When the next child no longer leaves room for the last child, place the last child and stop
            if (overflowsColumn(viewCache, lastChild, column)) {
                // The last item takes the slot right after the items already placed.
                addView(lastChild)
                addToColumn(column, lastChild)
                break
            } else {
                addView(viewCache)
                addToColumn(column, viewCache)
            }
        }
    }

    private fun overflowsColumn(child: View, lastChild: View, column: RowColumnInfo): Boolean {
        return if (orientation == RecyclerView.VERTICAL) {
            // A vertical stack uses horizontalGap between items. Example: 300 available, last item
            // 60, two placed items totalling 160, gap 10. A next item of 80 needs 80+160+30=270 >
            // 240, so the last item goes here.
            val availableHeight = height - paddingTop - paddingBottom
            availableHeight - lastChild.measuredHeight < child.measuredHeight + column.mainSize + horizontalGap * (column.itemCount + 1)
        } else {
            val availableWidth = width - paddingLeft - paddingRight
            // Example: 400 available, last item 100, two placed items totalling 200, gap 8. A next
            // item of 90 needs 90+200+24=314 > 300, so the last item goes here.
            availableWidth - lastChild.measuredWidth < child.measuredWidth + column.mainSize + verticalGap * (column.itemCount + 1)
        }
    }

    private fun addToColumn(column: RowColumnInfo, child: View) {
        if (orientation == RecyclerView.VERTICAL) {
            childBounds.left = paddingLeft
            childBounds.right = childBounds.left + child.measuredWidth
            // The top offset is the padding, plus the heights of the items already placed, plus
            // one gap for each of them. For example, paddingTop 4, two items totalling 160 and gap
            // 10 give 184.
            childBounds.top = paddingTop + column.mainSize + horizontalGap * column.itemCount
            childBounds.bottom = childBounds.top + child.measuredHeight
            layoutDecoratedWithMargins(child, childBounds.left, childBounds.top, childBounds.right, childBounds.bottom)
            // The running totals advance here, so the next item and the overflow check both start
            // after this child.
            column.mainSize += child.measuredHeight
            column.itemCount++
        } else {
            childBounds.top = paddingTop
            childBounds.bottom = childBounds.top + child.measuredHeight
            // The left offset is the padding, plus the widths of the items already placed, plus
            // one verticalGap for each of them.
            childBounds.left = paddingLeft + column.mainSize + verticalGap * column.itemCount
            childBounds.right = childBounds.left + child.measuredWidth
            layoutDecoratedWithMargins(child, childBounds.left, childBounds.top, childBounds.right, childBounds.bottom)
            column.mainSize += child.measuredWidth
            column.itemCount++
        }
    }
}
