/*
 * Lays out items in one horizontal, non-reversed row through the parent manager, then shifts them
 * to the middle when they do not fill the width. onLayoutChildren runs the parent layout first,
 * and only afterwards may centerChildren move the children that are already placed.
 */
package com.minolio.base.presentation.common.widget.mxalign

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.presentation.common.widget.ctscroll.CenterScrollLayoutManager
import kotlin.math.roundToInt

/**
 * 가운데 정렬 기능 제공을위해 CenterScrollLayoutManager 기능 상속
 */
class MaxAlignLayoutManager(
    context: Context,
) : CenterScrollLayoutManager(context, RecyclerView.HORIZONTAL, false) {
    private val childBounds = Rect()

    /**
     * 기본값은 가운데 정렬
     */
    private var horizontalAlign = Gravity.CENTER_HORIZONTAL

    fun setHorizontalAlign(newValue: Int) {
        if (horizontalAlign != newValue) {
            horizontalAlign = newValue
            requestLayout()
        }
    }


    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        super.onLayoutChildren(recycler, state)
        // Centering runs only when the total scroll range is narrower than the padded width and
        // the align value is CENTER_HORIZONTAL; otherwise children keep the parent's positions.
        if (state != null && computeHorizontalScrollRange(state) < getContentWidth()) {
            if (horizontalAlign == Gravity.CENTER_HORIZONTAL) {
                centerChildren(state)
            }
        }
    }

    private fun centerChildren(state: RecyclerView.State) {
        if (childCount > 0) {
            val contentWidth = getContentWidth()
            val totalWidth = computeHorizontalScrollRange(state)
            // Example: content width 300 and total width 200 give an offset of 50, so each child's
            // left and right move by 50.
            val leftright = ((contentWidth - totalWidth) / 2f).roundToInt()

            for (i in 0 until childCount) {
                val child = getChildAt(i)
                child?.let {
                    // Bounds read with margins and decorations match layoutDecoratedWithMargins,
                    // so only the x position changes.
                    getDecoratedBoundsWithMargins(child, childBounds)
                    layoutDecoratedWithMargins(
                        it,
                        childBounds.left + leftright,
                        childBounds.top,
                        childBounds.right + leftright,
                        childBounds.bottom
                    )
                }
            }
        }
    }

    private fun getContentWidth(): Int {
        return width - paddingLeft - paddingRight
    }
}
