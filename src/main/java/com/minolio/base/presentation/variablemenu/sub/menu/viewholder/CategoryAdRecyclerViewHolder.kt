/*
 * Binds a row that hosts a nested expandable RecyclerView of left-menu items. init wraps a
 * LeftMenuModel in an adapter from a RecyclerViewExpandableItemManager and installs a
 * LinearLayoutManager. That layout manager sends smooth scrolls through a shared scroller that
 * snaps the target to the top. bindData hands the list to the model, and child clicks load the
 * item's LINK_URL through WebViewManager.
 */
package com.minolio.base.presentation.variablemenu.sub.menu.viewholder

import android.graphics.PointF
import android.util.DisplayMetrics
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import com.h6ah4i.android.widget.advrecyclerview.expandable.RecyclerViewExpandableItemManager
import com.environs.SsgApplication
import com.minolio.base.data.entity.common.leftmenu.LeftMenuJson

import unnamed.ChildClickListener
import com.melvetix.data.DisplayMall
import unnamed.LeftMenuBinding
import unnamed.LeftMenuModel
import unnamed.WebViewManager

class CategoryAdRecyclerViewHolder(view: View, displayMall: DisplayMall) : RecyclerView.ViewHolder(view), ChildClickListener {

    val binding: LeftMenuBinding = LeftMenuBinding.bind(view)

    lateinit var leftMenuAdapter: LeftMenuModel
    /**
     * Assigned later in init than the layout manager that reads it. Reading it before assignment
     * throws UninitializedPropertyAccessException.
     */
    lateinit var mSmoothScroller: RecyclerView.SmoothScroller

    init {

        val refreshManager = RecyclerViewExpandableItemManager(null)
        leftMenuAdapter = LeftMenuModel(refreshManager, this, displayMall)
        val adapter = refreshManager.createWrappedAdapter(leftMenuAdapter)
        val recyclerView = binding.recyclerview

        recyclerView.adapter = adapter
        // Routes every smooth scroll through mSmoothScroller, so the start-snapping rule applies
        // to all of them.
        recyclerView.layoutManager = object : LinearLayoutManager(view.context) {
            override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
                mSmoothScroller.targetPosition = position
                startSmoothScroll(mSmoothScroller)
            }
        }
        binding.recyclerview.itemAnimator = null

        refreshManager.attachRecyclerView(recyclerView)

        mSmoothScroller = object : LinearSmoothScroller(SsgApplication.getContext()) {
                // Aligns the target item's top edge with the list's top edge.
                override fun getVerticalSnapPreference(): Int {
                    return SNAP_TO_START
                }

                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                    return super.calculateSpeedPerPixel(displayMetrics)
                }

                // Delegates to the layout manager so the scroller knows which direction to move
                // toward the target.
                override fun computeScrollVectorForPosition(targetPosition: Int): PointF? {
                    return (binding.recyclerview.layoutManager as LinearLayoutManager)
                        .computeScrollVectorForPosition(targetPosition)
                }
            }

    }

    /**
     * data must be a MutableList of LeftMenuJson. A non-list throws ClassCastException, while
     * element types are not checked at this cast.
     */
    fun bindData(data: Any) {

        @Suppress("UNCHECKED_CAST")
        leftMenuAdapter.setItemData(data as MutableList<LeftMenuJson>)
    }

    override fun onChildClicked(result: LeftMenuJson?) {

        // Null clicks are ignored, so nothing is loaded.
        if (result == null) return

        val requestUrl = result.LINK_URL

        WebViewManager.get().loadUrl(requestUrl)

    }

}
