/*
 * Horizontal LinearLayoutManager for a ViewPager2 that makes each page a fixed fraction of the
 * list width. It lays out extra pages beyond both edges according to offscreenPageLimit, scrolls
 * only while the pager is enabled, and ignores requests to bring a child rectangle into view.
 */
package com.minolio.feature.product.detail.presentation.common.cmm.widget

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import unnamed.ViewPagerHelper

class WidePageLayoutManager(
    private val viewPager: ViewPager2,
    private val viewSmallPercentage: Float
) : LinearLayoutManager(viewPager.context, LinearLayoutManager.HORIZONTAL, false) {

    override fun calculateExtraLayoutSpace(state: RecyclerView.State, extraLayoutSpace: IntArray) {
        val pageLimit = viewPager.offscreenPageLimit
        // Example: page size 1080 px and limit 1 lays out 1080 px beyond each edge.
        val extraPx = getPageSize() * pageLimit
        extraLayoutSpace[0] = extraPx
        extraLayoutSpace[1] = extraPx
    }

    override fun canScrollHorizontally(): Boolean {
        // Prevent horizontal scrolling if the ViewPager is disabled
        return super.canScrollHorizontally() && viewPager.isEnabled
    }

    override fun requestChildRectangleOnScreen(
        parent: RecyclerView,
        child: View,
        rect: Rect,
        immediate: Boolean,
        focusedChildVisible: Boolean
    ): Boolean {
        // Returning false means focus changes inside a page never scroll the list.
        return false // users cannot request that a rectangle of a child view is shown
    }

    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
        // Rewrites the width every time params are checked. Example: list width 1000 and
        // viewSmallPercentage 0.8 give 800 px.
        lp?.width = (width * viewSmallPercentage).toInt()
        return super.checkLayoutParams(lp)
    }

    private fun getPageSize(): Int {
        // Uses the pager's width when no RecyclerView is returned; otherwise it uses the
        // RecyclerView's size minus padding along the orientation.
        val recyclerView = ViewPagerHelper.getRecyclerView(viewPager) ?: return viewPager.width
        return if (orientation == HORIZONTAL) {
            recyclerView.width - recyclerView.paddingLeft - recyclerView.paddingRight
        } else {
            recyclerView.height - recyclerView.paddingTop - recyclerView.paddingBottom
        }
    }
}
