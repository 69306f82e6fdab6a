/*
 * Adds horizontal centring on top of the horizontal layout of CenterScrollLayoutManager. After the
 * parent lays out, the content may be narrower than the padded width while horizontalAlign is
 * CENTER_HORIZONTAL; in that case every attached child is shifted right by half the spare space.
 * Other alignment values leave the parent's layout unchanged.
 */
package com.tool.layoutmanager.mxalign

import android.content.Context
import android.graphics.Rect
import android.view.Gravity
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.Recycler
import com.tool.layoutmanager.center.CenterScrollLayoutManager
import kotlin.math.roundToInt

class MaxAlignLayoutManager(context: Context) : CenterScrollLayoutManager(context, RecyclerView.HORIZONTAL, false) {
    /**
     * Set the horizontal alignment of the children (view). Use [Gravity.LEFT],
     * [Gravity.RIGHT], [Gravity.CENTER_HORIZONTAL].
     */
    var horizontalAlign = Gravity.CENTER_HORIZONTAL

        set(horizontalAlign) {
            if (field != horizontalAlign) {
                field = horizontalAlign
                requestLayout()
            }
        }

    private val childBounds: Rect = Rect()

    private fun computeAvailableWidth(): Int {
        return width - paddingLeft - paddingRight
    }

    override fun onLayoutChildren(recycler: Recycler?, state: RecyclerView.State?) {
        super.onLayoutChildren(recycler, state)
        if (state != null) {
            val contentsWidth = computeHorizontalScrollRange(state)
            val availableWidth = computeAvailableWidth()
            // The horizontal scroll range for the state is taken as the content width, and content
            // that already fills the width is left as laid out.
            if (contentsWidth < availableWidth) {
                if (horizontalAlign == Gravity.CENTER_HORIZONTAL) {
                    centerChildren(state)
                }
            }
        }
    }


    fun centerChildren(state: RecyclerView.State) {
        if (childCount > 0) {
            val contentsWidth = computeHorizontalScrollRange(state)
            val availableWidth = computeAvailableWidth()
            // For example, an available width of 400 and a content width of 300 give a shift of 50
            // px, with odd leftovers rounded by roundToInt.
            val diff = ((availableWidth - contentsWidth) / 2f).roundToInt()
            val count = childCount
            for (index in 0 until count) {
                val child: View? = getChildAt(index)
                if (child != null) {
                    // Each child is laid out again at its current decorated bounds moved by diff,
                    // so its vertical placement is unchanged.
                    getDecoratedBoundsWithMargins(child, childBounds)
                    layoutDecoratedWithMargins(
                        child, childBounds.left + diff,
                        childBounds.top, childBounds.right + diff, childBounds.bottom
                    )
                }
            }
        }
    }
}
