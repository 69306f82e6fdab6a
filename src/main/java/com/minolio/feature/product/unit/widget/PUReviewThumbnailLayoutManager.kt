/*
 * Lays out non-scrolling children top to bottom. onLayoutChildren scraps every view and calls
 * layoutItems, which measures each position, places it with addToColumn and asks fitsInColumn
 * whether to stop; offsetColumn then moves all placed children. Running totals live in the single
 * column object and are reset on each pass.
 */
package com.minolio.feature.product.unit.widget

import android.graphics.Rect
import android.view.View

import androidx.annotation.Px
import androidx.recyclerview.widget.RecyclerView

/**
 * 리뷰 썸네일을 한 열로 세로 배치하는 LayoutManager.
 *
 * 열 높이를 넘지 않는 만큼 아이템을 추가한 뒤,
 * 남는 공간만큼 아래로 내려 열의 하단에 맞춘다.
 **/
class PUReviewThumbnailLayoutManager : RecyclerView.LayoutManager() {

    /**
     * As a data class, its equality covers only startIndex and not the running totals.
     */
    data class RowColumnInfo(
        val startIndex: Int
    ) {

        var mainSize: Int = 0
        var itemCount: Int = 0

        fun reset() {
            mainSize = 0
            itemCount = 0
        }

    }

    private var column: RowColumnInfo = RowColumnInfo(0)
    private val itemRect = Rect()

    /**
     * Pixel space between consecutive items in the column; only a changed value triggers a new
     * layout.
     */
    @Px
    var horizontalGap = 0
        set(value) {
            if (field != value) {
                field = value
                requestLayout()
            }
        }

    override fun generateDefaultLayoutParams(): RecyclerView.LayoutParams {
        return RecyclerView.LayoutParams(
            RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT
        )
    }

    override fun isAutoMeasureEnabled() = true

    override fun canScrollVertically() = false

    override fun canScrollHorizontally() = false

    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        // Returns early only for a pre-layout pass with no items; every other pass scraps and
        // rebuilds all children.
        if (state.itemCount == 0) {
            if (state.isPreLayout) {
                return
            }
        }


        detachAndScrapAttachedViews(recycler)
        layoutItems(recycler, state)
    }

    private fun layoutItems(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        if (itemCount == 0) {
            return
        }

        column.reset()

        val stateItemCount = state.itemCount

        for (i in 0 until stateItemCount) {
            val frozenView = recycler.getViewForPosition(i)
            measureChildWithMargins(frozenView, 0, 0)

            val hh = height - paddingTop - paddingBottom
            // An item taller than the space left below the placed items, gaps included, stops the
            // loop; items already placed stay.
            if (hh < frozenView.measuredHeight + column.mainSize + column.itemCount * horizontalGap) {
                break
            } else if (fitsInColumn(frozenView, column)) {
                addView(frozenView)
                addToColumn(column, frozenView)
                break
            } else {
                addView(frozenView)
                addToColumn(column, frozenView)
                continue
            }
        }

        offsetColumn()
    }

    /**
     * In that example 100 - 90 - 8 = 2, so every child moves down 2px. getChildAt follows column
     * order because all old views were scrapped first.
     */
    fun offsetColumn() {
        val hh = height - paddingTop - paddingBottom
        val cc = column.itemCount
        val ii = hh - column.mainSize - (cc - 1) * horizontalGap

        for (i in 0 until column.itemCount) {
            val child = getChildAt(i)
            if (child != null) {
                layoutDecoratedWithMargins(
                    child,
                    child.left,
                    (child.top + ii),
                    child.right,
                    (child.bottom + ii)
                )
            }
        }
    }


    /**
     * True when, after this view and its gap, less room remains than the view's own height, so
     * another item of that size could not follow.
     */
    fun fitsInColumn(view: View, column: RowColumnInfo): Boolean {
        val hh = height - paddingTop - paddingBottom
        val ii = hh - view.measuredHeight - (if (column.itemCount > 0) horizontalGap else 0)
        var cc = view.measuredHeight + column.mainSize + (if (column.itemCount > 0) (column.itemCount - 1) * horizontalGap else 0)
        return ii < cc
    }

    fun addToColumn(column: RowColumnInfo, view: View) {
        itemRect.left = paddingLeft
        itemRect.right = itemRect.left + view.measuredWidth

        // Totals update only after this layout, so they exclude the view being placed.
        itemRect.top = paddingTop + column.mainSize + (column.itemCount * horizontalGap)
        itemRect.bottom = itemRect.top + view.measuredHeight

        layoutDecoratedWithMargins(
            view,
            itemRect.left,
            itemRect.top,
            itemRect.right,
            itemRect.bottom
        )

        column.mainSize += view.measuredHeight
        column.itemCount++
    }

}
