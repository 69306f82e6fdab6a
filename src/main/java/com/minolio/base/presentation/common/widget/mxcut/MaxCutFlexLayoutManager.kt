/*
 * Lays out items in flexbox lines with fixed gaps and caps how many lines stay on screen.
 * setMaxLine asks the base layout for one line more than requested, and onLayoutChildren then
 * recycles every view in lines at or past the requested cap. Gaps are set as margins on each item
 * as it is added, and vertical scrolling is off.
 */
package com.minolio.base.presentation.common.widget.mxcut

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexLine
import com.google.android.flexbox.FlexboxLayoutManager

open class MaxCutFlexLayoutManager(
    context: Context?,
    private val horizontalSpacing: Int,
    private val verticalSpacing: Int
) : FlexboxLayoutManager(context) {
    constructor(context: Context?) : this(context, 0, 0)

    /**
     * Requested line cap, or -1 for no cap; the base class always holds this value plus
     * IMAGINARY_NUM.
     */
    var realMaxLine = -1
        private set

    companion object {
        const val IMAGINARY_NUM = 1
    }

    override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        super.onLayoutChildren(recycler, state)
        // Index of the last line, so the loop walks lines from last to first; with no lines it is
        // -1 and the loop does nothing.
        val lineCount = flexLinesInternal.size - IMAGINARY_NUM
        if (realMaxLine != -1) {
            val removeViewList = ArrayList<View>()
            for (i in lineCount downTo 0) {
                val flexLine = flexLinesInternal[i]
                if (i >= realMaxLine) {
                    var j = flexLine.firstIndex + flexLine.itemCount - 1
                    while (j >= flexLine.firstIndex) {
                        val child = getFlexItemAt(j)
                        child?.let {
                            // The cache entry is cleared before the view is recycled, so the index
                            // no longer points at a detached view.
                            updateViewCache(j, null)
                            removeViewList.add(child)
                        }
                        j--
                    }
                }
            }
            recycler?.apply {
                for (view in removeViewList) {
                    removeAndRecycleView(view, this)
                }
            }
        }
    }

    override fun onNewFlexItemAdded(
        view: View?,
        flexItemIndexFromView: Int,
        indexInFlexLine: Int,
        flexLine: FlexLine?
    ) {
        (view?.layoutParams as? LayoutParams)?.let {
            // The first item of each line, and the first item overall, get no left gap, so gaps
            // fall only between neighbours.
            it.leftMargin = if (flexItemIndexFromView != 0 && indexInFlexLine != 0) verticalSpacing else 0
            // Items added once at least one line exists get a top gap.
            it.topMargin = if (flexLinesInternal.size > 0) horizontalSpacing else 0
        }
        super.onNewFlexItemAdded(view, flexItemIndexFromView, indexInFlexLine, flexLine)
    }

    override fun setMaxLine(maxLine: Int) {
        // Any negative cap becomes -1; for example setMaxLine(2) stores 2 and passes 3 to the
        // base, while setMaxLine(-5) stores -1 and passes -1.
        val max = if (maxLine < 0) -1 else maxLine
        this.realMaxLine = max
        super.setMaxLine(if (max != -1) max + IMAGINARY_NUM else max)
    }

    override fun canScrollVertically(): Boolean {
        return false
    }
}
