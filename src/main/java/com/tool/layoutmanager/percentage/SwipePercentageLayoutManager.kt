/*
 * A horizontal LinearLayoutManager that forces every child's width to a fraction of the page,
 * where the page is the manager's width minus horizontal padding and twice outerMargin. The
 * fraction is viewPercentageAtTablet on tablets when it is set, and viewPercentage otherwise. One
 * page of extra layout space is kept on each side, and swiping is allowed only when isNeedSwipe is
 * true.
 */
package com.tool.layoutmanager.percentage

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.environs.SsgApplication
import unnamed.TabletUtils

internal class SwipePercentageLayoutManager(
    recyclerView: RecyclerView,
    private val outerMargin: Int,
    private val viewPercentage: Float,
    private val viewPercentageAtTablet: Float? = null,
    private val isNeedSwipe: Boolean,
) : LinearLayoutManager(recyclerView.context, HORIZONTAL, false) {

    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        val size = pageSize
        extraLayoutSpace[0] = size
        extraLayoutSpace[1] = size
    }

    override fun canScrollHorizontally(): Boolean = super.canScrollHorizontally() && isNeedSwipe

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
        lp?.apply {
            // Overwrites the child's width on every params check, whatever the item layout says.
            // With width 1080, no padding, outerMargin 40 and percentage 0.8, pageSize is 1000 and
            // the child gets 800px.
            width = (pageSize * getViewPercentage()).toInt()
        }
        return super.checkLayoutParams(lp)
    }

    private fun getViewPercentage() =
        viewPercentageAtTablet?.let {
            if (TabletUtils.isTablet(SsgApplication.sActivityContext)) it
            else viewPercentage
        } ?: viewPercentage

    /**
     * Returning false stops the RecyclerView from scrolling to show a focused or requesting child.
     */
    override fun requestChildRectangleOnScreen(
        parent: RecyclerView,
        child: View,
        rect: Rect,
        immediate: Boolean,
        focusedChildVisible: Boolean
    ): Boolean = false

    val pageSize: Int
        get() = width - paddingLeft - paddingRight - (outerMargin * 2)
}
