/*
 * Lays out a horizontal row of items and, after the base class has placed them, stretches or
 * spreads them to use leftover width. onLayoutChildren picks a strategy from maxElements. WRAP
 * spreads children only when they underfill the row. A positive limit at or above the item count
 * gives every child an equal share of the width. Past the limit, universal mode scales or spreads
 * the children, and otherwise restores their first recorded widths. Spreading follows expandMode,
 * and SPACE_EVENLY takes two passes: onLayoutCompleted hides the list and posts removal of item
 * decorations, then the next layout spreads the children.
 */
package com.tool.layoutmanager.mxexpand

import android.content.Context
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Recycler
import androidx.recyclerview.widget.RecyclerView.State
import com.tool.layoutmanager.center.CenterScrollLayoutManager
import kotlin.math.roundToInt
import unnamed.ViewIds
import unnamed.GridSpanHelper.isUniversal
import unnamed.removeAllItemDecorations

/**
 * Horizontal, non-reversed manager whose row-filling rules depend on maxElements and expandMode.
 */
class MaxExpandLayoutManager(context: Context, maxElements: Int) :
    CenterScrollLayoutManager(context, RecyclerView.HORIZONTAL, false) {

    companion object {
        /**
         * Sentinel for maxElements: children are only spread, and only when they underfill the
         * row.
         */
        const val WRAP = Integer.MAX_VALUE
    }

    /**
     * Setting it requests a layout so the new limit applies on the next pass.
     */
    var maxElements: Int = maxElements
        set(value) {
            field = value
            requestLayout()
        }

    /**
     * Set by removeItemDecorations and cleared by restoreItemDecorations. spaceChildrenEvenly
     * spreads children only while it is true.
     */
    private var decorationsRemoved = false
    /**
     * Stays 0 until one of the set...MaxExpandMode methods runs. 0 selects the grow-each-child
     * branch of distributeSpaceBetween.
     */
    private var expandMode = 0

    /**
     * Must be assigned through setSpaceEvenlyMaxExpandMode before a SPACE_EVENLY layout completes,
     * because onLayoutCompleted reads it.
     */
    lateinit var spaceEvenlyCallBack: RecyclerProvider
    private val savedItemDecorations = ArrayList<RecyclerView.ItemDecoration>()
    /**
     * Scratch rect shared by layout and measurement. Its contents hold only until the next call
     * that fills it.
     */
    private val tempRect = Rect()

    /**
     * Available width recorded when decorations are removed or restored. -1 means nothing has been
     * recorded yet.
     */
    private var savedWidth = -1

    /**
     * Never reassigned in this class, so horizontal scrolling stays enabled.
     */
    private var scrollHorizontally = true

    /**
     * Places children left to right from paddingLeft. Every child is passed to the predicate and
     * then re-laid out, advancing the offset by its decorated width plus margins. Top and
     * bottom come from the child's existing bounds.
     */
    private fun layoutChildrenWhere(measureView: (View) -> Boolean) {
        var left = 0

        // Falls back to childCount when the adapter count is 0. Indexes past the attached children
        // give null and are skipped.
        val count: Int =
            if (itemCount == 0) childCount else itemCount
        for (i in 0 until count) {
            val childView = getChildAt(i)
            childView?.run {
                // The predicate's result is ignored. It runs before the bounds are read because
                // measureChildWithWidth overwrites tempRect.
                measureView(childView)
                getDecoratedBoundsWithMargins(this, tempRect)

                val lp = layoutParams as? ViewGroup.MarginLayoutParams
                val widthWithMargins = getDecoratedMeasuredWidth(this) + (lp?.leftMargin ?: 0) + (lp?.rightMargin ?: 0)
                tempRect.left = left + this@MaxExpandLayoutManager.paddingLeft
                tempRect.right = tempRect.left + widthWithMargins

                layoutDecoratedWithMargins(childView, tempRect.left, tempRect.top, tempRect.right, tempRect.bottom)

                // Example: widths 120 and 80 with paddingLeft 16 place the children at 16..136 and
                // 136..216.
                left += widthWithMargins
            }
        }
    }

    private fun distributeSpaceBetween(state: State) {
        if (expandMode == ExpandMode.SPACE_BETWEEN) {
            spaceChildrenBetween(state)
        } else if (expandMode == ExpandMode.SPACE_EVENLY) {
            spaceChildrenEvenly(state)
        } else {
            state.run {
                // Inside state.run, itemCount is the State's count. Example: 1000 available, a
                // range of 700 and 3 items give each child 100 extra.
                val extraSpace = getAvailableWidth() - computeHorizontalScrollRange(this)
                if (extraSpace > 0) {
                    val extraWidthPerChild = (extraSpace / itemCount.toFloat()).roundToInt()
                    layoutChildrenWhere { child ->
                        addWidthToChild(this@MaxExpandLayoutManager, extraWidthPerChild, child)
                    }
                }
            }
        }
    }

    private fun spaceChildrenBetween(state: State) {
        if (shouldApplyUniversal()) {
            expandAllChildren()
        }

        state.run {
            val extraSpace = getAvailableWidth() - computeHorizontalScrollRange(this)
            // A single item leaves no gap to distribute
            if (extraSpace > 0 && itemCount > 1) {
                // Integer division: child i moves right by i gaps and child 0 stays put. Example:
                // 300 extra over 4 items gives a gap of 100, so children 1 to 3 shift by 100, 200
                // and 300.
                val widthBetweenChild = extraSpace / (itemCount - 1)

                val count = if (this@MaxExpandLayoutManager.itemCount == 0) childCount else this@MaxExpandLayoutManager.itemCount
                var i = 1
                while (i < count) {
                    getChildAt(i)?.let { child ->

                        val rect = Rect()
                        getDecoratedBoundsWithMargins(child, rect)

                        val left = rect.left + i * widthBetweenChild
                        val right = rect.right + i * widthBetweenChild

                        layoutDecoratedWithMargins(child, left, rect.top, right, rect.bottom)
                    }

                    i++
                }
            }
        }
    }

    private fun spaceChildrenEvenly(state: State) {
        if (shouldApplyUniversal()) {
            expandAllChildren()
        }

        // Runs only on the pass after onLayoutCompleted has removed the decorations and the width
        // is unchanged.
        if (!isWidthChanged() && decorationsRemoved) {
            state.run {
                val extraSpace = getAvailableWidth() - computeHorizontalScrollRange(this)
                if (extraSpace > 0) {
                    // Splits the space into itemCount+1 gaps so each end gets one. Example: 400
                    // extra over 3 items shifts the children by 100, 200 and 300.
                    distributeExtraWidth(0, extraSpace / (itemCount + 1).toFloat())
                }
            }
        }
    }

    private fun fitOrSpaceChildren(state: State) {
        // Records the first widths so the overflow branch can scale from them.
        saveChildWidths()

        // When the children overflow, each one is set to 1.4 times its recorded width. Otherwise
        // the leftover space is spread.
        if (computeHorizontalScrollRange(state) > getAvailableWidth()) {
            layoutChildrenWhere { child ->
                scaleChildWidthFromTag(this@MaxExpandLayoutManager, child)
            }
        } else {
            distributeSpaceBetween(state)
        }
    }

    private fun fitChildrenWidth() {
        saveChildWidths()
        // Subtracts decoration insets and margins so the rest is split among the content widths.
        // Example: 1000 available, 40 of insets and margins and 4 items give 240 per child.
        val extraSpace = getAvailableWidth() - getChildrenExtraWidth()
        if (extraSpace > 0) {
            val itemWidth = (extraSpace / (itemCount).toFloat()).roundToInt()
            layoutChildrenWhere { child ->
                setChildWidth(itemWidth, this@MaxExpandLayoutManager, child)
            }
        }
    }

    /**
     * Both the isUniversalMode flag and the imported isUniversal check must pass.
     */
    private fun shouldApplyUniversal() = isUniversalMode && isUniversal()

    private fun getChildrenExtraWidth(): Int {
        var extraWidth = 0
        val count = if (itemCount == 0) childCount else itemCount
        for (i in 0 until count) {
            val child = getChildAt(i)
            if (null != child) {
                // Decoration insets are the decorated width minus the raw measured width. Negative
                // margins are not counted.
                extraWidth += getDecoratedMeasuredWidth(child) - child.measuredWidth

                val lp = child.layoutParams as RecyclerView.LayoutParams
                if (lp.leftMargin > 0) {
                    extraWidth += lp.leftMargin
                }
                if (lp.rightMargin > 0) {
                    extraWidth += lp.rightMargin
                }
            }
        }
        return extraWidth
    }

    var isUniversalMode = true

    private fun isWidthChanged() =
        if (savedWidth == -1) false else savedWidth != getAvailableWidth()

    /**
     * Shifts each child from startChildIndex right by a growing multiple of extraWidthPerChild,
     * starting at one multiple. Each edge is rounded on its own, so a width can change by a pixel.
     */
    private fun distributeExtraWidth(startChildIndex: Int, extraWidthPerChild: Float) {
        var i = 1
        val count = if (itemCount == 0) childCount else itemCount
        var j = startChildIndex
        while (j < count) {
            val child = getChildAt(j)
            child?.let {
                val rect = Rect()
                getDecoratedBoundsWithMargins(it, rect)
                val left = rect.left + (i * extraWidthPerChild).roundToInt()
                val right = rect.right + (i * extraWidthPerChild).roundToInt()
                layoutDecoratedWithMargins(it, left, rect.top, right, rect.bottom)
            }

            i++
            j++
        }
    }

    private fun getAvailableWidth() = width - paddingLeft - paddingRight

    override fun canScrollHorizontally(): Boolean {
        return scrollHorizontally
    }

    override fun onDetachedFromWindow(view: RecyclerView?, recycler: Recycler?) {
        super.onDetachedFromWindow(view, recycler)
        if (decorationsRemoved && view != null) {
            restoreItemDecorations(this, view)
        }
        // Cleared even when nothing was restored, so a later attach starts with an empty list.
        savedItemDecorations.clear()
    }

    /**
     * Forces the child's width to the given size, counting padding, margins and decoration insets
     * as used space. The height follows the child's layout params.
     */
    private fun measureChildWithWidth(child: View, width: Int) {
        val lp = child.layoutParams as RecyclerView.LayoutParams

        // Fills tempRect with this child's decoration insets.
        calculateItemDecorationsForChild(child, tempRect)
        val widthSpec = getChildMeasureSpec(
            this.width, this.widthMode,
            paddingLeft + paddingRight + lp.leftMargin + lp.rightMargin + tempRect.left + tempRect.right,
            width, canScrollHorizontally()
        )
        val heightSpec = getChildMeasureSpec(
            this.height, this.heightMode,
            paddingTop + paddingBottom + lp.topMargin + lp.bottomMargin + tempRect.top + tempRect.bottom,
            lp.height, canScrollVertically()
        )
        child.measure(widthSpec, heightSpec)
    }

    private fun restoreChildWidths() {
        for (i in 0 until childCount) {
            getChildAt(i)?.run {
                // Only the layout params change here. The tagged width takes effect the next time
                // the child is measured.
                val lastWidth = getTag(ViewIds.defaultWidth) as Int?
                if (lastWidth != null && lastWidth != measuredWidth) {
                    layoutParams.width = lastWidth
                }
            }
        }
    }

    private fun saveChildWidths() {
        for (i in 0 until childCount) {
            getChildAt(i)?.let { childView ->
                (if (childView.getTag(ViewIds.defaultWidth) != null) null else childView)?.run {
                    setTag(ViewIds.defaultWidth, measuredWidth)
                }
            }
        }
    }

    /**
     *  需要填充剩余空间，但是在universal mode 下
     */
    private fun expandAllChildren() {
        layoutChildrenWhere { child -> expandChildWidth(this@MaxExpandLayoutManager, child) }
    }

    override fun onLayoutChildren(recycler: Recycler?, state: State?) {
        super.onLayoutChildren(recycler, state)

        // Runs after the base layout, so the children are already attached and measured. A
        // maxElements of 0 or less changes nothing.
        state?.let {
            when {
                maxElements == WRAP -> {
                    // WRAP never shrinks a row that overflows.
                    if (computeHorizontalScrollRange(it) < getAvailableWidth()) {
                        distributeSpaceBetween(it)
                    }
                }
                maxElements > 0 -> {
                    if (itemCount <= maxElements) {
                        fitChildrenWidth()
                    } else {
                        if (shouldApplyUniversal()) {
                            fitOrSpaceChildren(it)
                        } else {
                            // Outside universal mode, children fall back to their tagged widths.
                            restoreChildWidths()
                        }
                    }
                }
            }
        }
    }


    override fun onLayoutCompleted(state: State) {
        super.onLayoutCompleted(state)

        // First pass: decorations are removed and the list is hidden. The layout that follows
        // spreads the children, and a later change in width brings the decorations back.
        if (expandMode == ExpandMode.SPACE_EVENLY) {
            val recyclerView = spaceEvenlyCallBack.getRecyclerView()
            val extraSpace = getAvailableWidth() - computeHorizontalScrollRange(state)

            if (!isWidthChanged() && extraSpace > 0) {
                if (!decorationsRemoved) {
                    // Records the width so isWidthChanged can detect a later resize.
                    savedWidth = getAvailableWidth()
                    recyclerView.visibility = View.INVISIBLE

                    // Posted from the layout callback. The removal then requests a new layout.
                    recyclerView.post {
                        removeItemDecorations(this@MaxExpandLayoutManager)
                    }
                }
            } else {
                if (isWidthChanged()) {
                    // Restoring also resets savedWidth, so isWidthChanged turns false again.
                    recyclerView.post {
                        restoreItemDecorations(this@MaxExpandLayoutManager, recyclerView)
                    }
                }
            }
            // Posted last, so in queue order it runs after any removal or restore posted above.
            recyclerView.post {
                showRecyclerView(recyclerView)
            }
        }
    }

    fun setSpaceBetweenMaxExpandMode() {
        this.expandMode = ExpandMode.SPACE_BETWEEN
    }

    fun setSpaceEvenlyMaxExpandMode(callback: RecyclerProvider) {
        this.expandMode = ExpandMode.SPACE_EVENLY
        this.spaceEvenlyCallBack = callback
    }

    private val removeItemDecorations: (MaxExpandLayoutManager) -> Unit = { manager: MaxExpandLayoutManager ->
        // 保存并移除ItemDecoration
        val recyclerView = (manager.spaceEvenlyCallBack).getRecyclerView()
        for (i in 0 until recyclerView.itemDecorationCount) {
            // Saves the decorations in index order, so restoreItemDecorations re-adds them in the
            // same order.
            manager.savedItemDecorations.add(recyclerView.getItemDecorationAt(i))
        }
        recyclerView.removeAllItemDecorations()
        manager.decorationsRemoved = true
        manager.requestLayout()
    }

    private val restoreItemDecorations: (MaxExpandLayoutManager, RecyclerView) -> Unit = { manager: MaxExpandLayoutManager, recyclerView: RecyclerView ->

        manager.decorationsRemoved = false
        // 恢复之前保存的ItemDecoration
        for (itemDecoration in manager.savedItemDecorations) {
            // Setting savedWidth below keeps the next onLayoutCompleted from restoring again at
            // the same width.
            recyclerView.addItemDecoration(itemDecoration)
        }
        manager.savedItemDecorations.clear()
        manager.savedWidth = manager.getAvailableWidth()
        manager.requestLayout()
    }
    /**
     * Posted by onLayoutCompleted after any decoration change.
     */
    private val showRecyclerView: (RecyclerView) -> Unit = { recyclerView: RecyclerView ->
        recyclerView.visibility = View.VISIBLE
    }

    /**
     * 1.4倍数放大
     */
    private val expandChildWidth: (MaxExpandLayoutManager, View) -> Boolean = { manager: MaxExpandLayoutManager, child: View ->
        manager.measureChildWithWidth(child, ((child.measuredWidth * 1.4f).roundToInt()))
        true
    }

    /**
     * Returns whether the width differed. Only then are the params and the measurement updated.
     */
    private val setChildWidth: (Int, MaxExpandLayoutManager, View) -> Boolean = { width: Int, manager: MaxExpandLayoutManager, child: View ->
        val ret = width != child.measuredWidth
        if (ret) {
            child.layoutParams.width = width
            manager.measureChildWithMargins(child, 0, 0)
        }
        ret
    }

    /**
     * Needs a tag from saveChildWidths and scales the recorded width, not the current one.
     * Example: a tag of 100 gives 140 on every pass.
     */
    private val scaleChildWidthFromTag: (MaxExpandLayoutManager, View) -> Boolean = { manager: MaxExpandLayoutManager, child: View ->
        val lastWidth = child.getTag(ViewIds.defaultWidth) as Int
        val scaledWidth = (lastWidth * 1.4f).roundToInt()
        val ret = scaledWidth != child.measuredWidth
        if (ret) {
            child.layoutParams.width = scaledWidth
            manager.measureChildWithMargins(child, 0, 0)
        }
        ret
    }

    /**
     * Adds itemWidth to the current measured width without touching the layout params.
     */
    private val addWidthToChild: (MaxExpandLayoutManager, Int, View) -> Boolean = { manager: MaxExpandLayoutManager, itemWidth: Int, child: View ->
        manager.measureChildWithWidth(child, (itemWidth + child.measuredWidth))
        true
    }

    /**
     * Supplies the RecyclerView whose decorations and visibility SPACE_EVENLY manages.
     */
    interface RecyclerProvider {
        fun getRecyclerView(): RecyclerView
    }

}

/**
 * Values for expandMode. The initial value 0 is neither of these and selects the grow branch of
 * distributeSpaceBetween.
 */
private object ExpandMode {
    const val SPACE_BETWEEN = 1
    const val SPACE_EVENLY = 2
}
