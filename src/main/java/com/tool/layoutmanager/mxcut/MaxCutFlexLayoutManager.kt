/*
 * Lays out flex items with fixed gaps, caps how many lines stay visible, and turns off vertical
 * scrolling. setMaxLine stores the requested cap in realMaxLine and asks the flexbox base for one
 * more line than that. After each base layout pass, onLayoutChildren removes and recycles every
 * view on lines at or past the cap. Gaps are set as margins in onNewFlexItemAdded before the base
 * class takes the item.
 */
package com.tool.layoutmanager.mxcut

import android.content.Context
import android.view.View
import com.google.android.flexbox.FlexLine
import com.google.android.flexbox.FlexboxLayoutManager
import androidx.recyclerview.widget.RecyclerView.Recycler
import androidx.recyclerview.widget.RecyclerView.State

@Suppress("unused")
open class MaxCutFlexLayoutManager : FlexboxLayoutManager {
    companion object {
        /**
         * The loop in onLayoutChildren uses this value as its lower bound, so the walk stops at
         * line index 0.
         */
        const val IMAGINARY_NUM = 1
    }

    constructor(context: Context?) : this(context, 0, 0)
    constructor(
        context: Context?,
        horizontalSpacing: Int,
        verticalSpacing: Int
    ) : super(context) {
        this.horizontalSpacing = horizontalSpacing
        this.verticalSpacing = verticalSpacing
    }

    private var horizontalSpacing: Int = 0
    private var verticalSpacing: Int = 0

    /**
     * -1 means no cap. Any other value is the number of lines kept after layout.
     */
    var realMaxLine: Int = -1
        private set

    override fun canScrollVertically(): Boolean {
        return false
    }

    override fun onLayoutChildren(recycler: Recycler?, state: State?) {
        super.onLayoutChildren(recycler, state)
        val list = ArrayList<View>()
        for (i in flexLinesInternal.size - 1 downTo -1 + IMAGINARY_NUM) {
            val flexLine = flexLinesInternal[i]
            if (realMaxLine != -1) {
                if (i >= realMaxLine) {
                    for (viewPosition in flexLine.firstIndex + flexLine.itemCount - 1 downTo flexLine.firstIndex) {
                        val delView = getFlexItemAt(viewPosition)
                        if (null != delView) {
                            // Passes null to the base view cache for this position, then collects
                            // the view for recycling.
                            updateViewCache(viewPosition, null)
                            list.add(delView)
                        }
                    }
                }
            }
        }

        // With a null recycler the collected views are neither removed nor recycled.
        recycler?.run {
            for (child in list) {
                removeAndRecycleView(child, this)
            }
        }
    }

    override fun onNewFlexItemAdded(
        view: View?,
        index: Int,
        indexInFlexLine: Int,
        flexLine: FlexLine?
    ) {
        (view?.layoutParams as? LayoutParams)?.run {
            // The first item overall and the first item of each line get no left gap, so the gap
            // falls only between neighbours on a line.
            leftMargin = if (index != 0 && indexInFlexLine != 0) {
                verticalSpacing
            } else {
                0
            }
            // The top gap applies only if flexLinesInternal already holds a line when the item is
            // added.
            topMargin = if (flexLinesInternal.size > 0) {
                horizontalSpacing
            } else {
                0
            }

        }
        super.onNewFlexItemAdded(view, index, indexInFlexLine, flexLine)
    }

    override fun setMaxLine(maxLine: Int) {
        // Any negative input becomes -1, meaning no cap.
        val maxLineNum = if (maxLine < 0) {
            -1
        } else {
            maxLine
        }
        realMaxLine = maxLineNum

        super.setMaxLine(
            if (realMaxLine != -1) {
                realMaxLine + 1
            } else {
                maxLineNum
            }
        )
    }
}
