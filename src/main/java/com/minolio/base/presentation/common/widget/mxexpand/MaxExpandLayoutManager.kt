/*
 * Lays out a horizontal list and resizes its children so they fill or overflow the available
 * width. After the base layout, onLayoutChildren picks one of three passes based on maxElements
 * and the item count: spread leftover width over all items, split the width equally, or widen each
 * item to 1.4 times its first measured width. Each pass re-measures children and then places them
 * side by side from the left padding through layoutChildrenWhere. The passes share tempRect for
 * measuring and placement.
 */
package com.minolio.base.presentation.common.widget.mxexpand

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.minolio.base.presentation.common.widget.ctscroll.CenterScrollLayoutManager
import kotlin.math.roundToInt
import unnamed.DeviceUtil
import unnamed.ViewIds

class MaxExpandLayoutManager(context: Context, maxElements: Int) : CenterScrollLayoutManager(context, RecyclerView.HORIZONTAL, false) {
    /**
     * Changing the count triggers a new layout, so the new sizing rule applies at once.
     */
    var maxElements = maxElements
        set(value) {
            field = value
            requestLayout()
        }
    var horizontalScrollEnabled = true
    /**
     * Scratch rect shared by measuring and placement; layoutChildrenWhere refills it after each
     * selector call, so values left by measureChildWithWidth are overwritten.
     */
    private val tempRect = Rect()

    override fun canScrollHorizontally(): Boolean {
        return horizontalScrollEnabled
    }

    private inline fun layoutChildrenWhere(selector: (View) -> Boolean) {
        var left = 0
        // With no adapter items the count falls back to the attached children.
        val count = if (itemCount == 0) childCount else itemCount
        for (i in 0 until count) {
            val view = getChildAt(i) ?: continue
            // Every child is re-laid out, so a later child follows an earlier one that widened.
            selector(view)
            // Only the top and bottom from this call are kept; left and right are replaced below.
            getDecoratedBoundsWithMargins(view, tempRect)
            val layoutParams = view.layoutParams as? ViewGroup.MarginLayoutParams
            val widthWithMargins = getDecoratedMeasuredWidth(view) + (layoutParams?.leftMargin ?: 0) + (layoutParams?.rightMargin ?: 0)

            // Children are packed from the left padding by summed widths; for example widths 100
            // and 120 with padding 16 give lefts 16 and 116.
            tempRect.left = paddingLeft + left
            tempRect.right = tempRect.left + widthWithMargins
            layoutDecoratedWithMargins(view, tempRect.left, tempRect.top, tempRect.right, tempRect.bottom)
            left += widthWithMargins
        }
    }

    private fun distributeExtraWidth(state: RecyclerView.State) {
        val extraSpace = getAvailableWidth() - computeHorizontalScrollRange(state)
        if (extraSpace > 0) {
            // Leftover width is split evenly and rounded; for example 1000 available, a range of
            // 700 and 4 items give 75 more per item.
            val extraPerItem = (extraSpace / state.itemCount.toFloat()).roundToInt()

            layoutChildrenWhere {
                measureChildWithWidth(it, it.measuredWidth + extraPerItem)
                true
            }
        }
    }

    private fun expandChildrenWidth(state: RecyclerView.State) {
        // 확장 효과를 위해 초기 measuredWidth 값을 tag 속성에 저장시킨다.
        // tag 값은 추가 시 push 되어야 하기 때문에 onLayoutChildren 에서 동작하도록 처리한다.
        for (i in 0 until childCount) {
            val child = getChildAt(i) ?: continue
            if (child.getTag(ViewIds.defaultWidth) == null) {
                child.setTag(ViewIds.defaultWidth, child.measuredWidth)
            }
        }

        if (computeHorizontalScrollRange(state) > getAvailableWidth()) {
            var expandedWidth = 0
            layoutChildrenWhere {
                val width = it.getTag(ViewIds.defaultWidth) as Int
                // Always scales from the width stored on first layout, so repeated layouts do not
                // compound; 100 becomes 140.
                expandedWidth = (width * 1.4f).roundToInt()

                val isChildLayoutRequired = expandedWidth != it.measuredWidth
                if (isChildLayoutRequired) {
                    it.layoutParams.width = expandedWidth

                    // Measuring with zero used space lets the new layoutParams width decide the
                    // size.
                    measureChildWithMargins(it, 0, 0)
                }

                isChildLayoutRequired
            }
        } else {
            distributeExtraWidth(state)
        }
    }

    private fun distributeRemainingWidth() {
        // Width left after decoration insets and margins is split equally; 1000 available, 40 of
        // margins and 4 items give 240 per item.
        val remainingSpace = getAvailableWidth() - getTotalChildMargins()
        if (remainingSpace > 0) {
            val spaceForEachItem = (remainingSpace / itemCount.toFloat()).roundToInt()
            layoutChildrenWhere {
                val isChildLayoutRequired = spaceForEachItem != it.measuredWidth
                if (isChildLayoutRequired) {
                    it.layoutParams.width = spaceForEachItem

                    measureChildWithMargins(it, 0, 0)
                }
                isChildLayoutRequired
            }
        }
    }

    private fun getTotalChildMargins(): Int {
        var margins = 0
        val count = if (itemCount == 0) childCount else itemCount
        for (i in 0 until count) {
            val view = getChildAt(i) ?: continue

            // The difference between decorated and raw width is the item decoration inset on both
            // sides.
            val measuredMarginSize = getDecoratedMeasuredWidth(view) - view.measuredWidth
            margins += measuredMarginSize

            val layoutParams = (view.layoutParams as RecyclerView.LayoutParams)
            if (layoutParams.leftMargin > 0) margins += layoutParams.leftMargin
            if (layoutParams.rightMargin > 0) margins += layoutParams.rightMargin
        }
        return margins
    }

    private fun getAvailableWidth(): Int {
        return width - paddingLeft - paddingRight
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        super.onLayoutChildren(recycler, state)
        if (state == null)
            return

        // In WRAP mode, extra width is spread only when the content is narrower than the available
        // width.
        if (maxElements == WRAP) {
            if (computeHorizontalScrollRange(state) < getAvailableWidth()) {
                distributeExtraWidth(state)
            }
        } else if (maxElements > 0) {
            // When all items fit within maxElements they share the width equally; otherwise they
            // are widened only when DeviceUtil.isUniversal() is true, and a maxElements of zero or
            // below leaves the base layout as it is.
            if (itemCount <= maxElements) {
                distributeRemainingWidth()
            } else if (DeviceUtil.isUniversal()) {
                expandChildrenWidth(state)
            }
        }
    }

    private fun measureChildWithWidth(child: View, width: Int) {

        val lp = child.layoutParams as RecyclerView.LayoutParams

        // Decoration insets are counted as used space, so the requested width is the content width
        // without them.
        calculateItemDecorationsForChild(child, tempRect)
        val widthUsed = tempRect.left + tempRect.right
        val heightUsed = tempRect.top + tempRect.bottom

        // The requested width goes in as the child dimension, so in an EXACTLY or AT_MOST parent
        // mode it can be capped by the width left after padding, margins and insets.
        var widthSpec = getChildMeasureSpec(this.width, widthMode,
            paddingLeft + paddingRight + lp.leftMargin + lp.rightMargin + widthUsed, width,
            canScrollHorizontally())
        var heightSpec = getChildMeasureSpec(height,
            heightMode,
            paddingTop + paddingBottom + lp.topMargin + lp.bottomMargin + heightUsed,
            lp.height,
            canScrollVertically())
        child.measure(widthSpec, heightSpec)
    }

    companion object {
        /**
         * Sentinel for maxElements that selects the extra-width spreading mode instead of a fixed
         * count.
         */
        const val WRAP = Integer.MAX_VALUE
    }
}
