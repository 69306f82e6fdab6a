/*
 * A LinearLayoutManager that keeps the target item centered. scrollToPosition first brings the
 * item into the layout. On the next animation frame it scrolls again with an offset of half the
 * list size minus half the child's measured size. Smooth scrolls use a scroller that lines up the
 * item's center with the list's center. When items change or update, the manager also looks for an
 * attached view holder that is a Selectable with isSelected set and scrolls to it. adapterChanged
 * skips that once after an adapter swap, and instantScroll makes the first jump after a detach
 * happen without animation.
 */
package com.minolio.base.presentation.common.widget.ctscroll

import android.content.Context
import android.util.AttributeSet

import androidx.annotation.CallSuper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import unnamed.Selectable as SelectableItem

import kotlin.math.roundToInt

open class CenterScrollLayoutManager : LinearLayoutManager {

    constructor(context: Context) : super(context)

    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(
        context, orientation, reverseLayout
    )


    constructor(
        context: Context,
        attrs: AttributeSet?,
        defStyleAttr: Int,
        defStyleRes: Int
    ) : super(context, attrs, defStyleAttr, defStyleRes)


    /**
     * Set by onAdapterChanged, then read and cleared by the next onItemsChanged.
     */
    private var adapterChanged = false
    /**
     * Set on detach and cleared only when scrollToSelected uses it; onItemsUpdated ignores it.
     */
    private var instantScroll = false

    /**
     * Only attached children are searched, so a selected item that is not laid out causes no
     * scroll. The null check skips indexes that have no child.
     */
    private fun scrollToSelected(recyclerView: RecyclerView) {
        for (i in 0..childCount) {
            val child = getChildAt(i) ?: continue
            val holder = recyclerView.getChildViewHolder(child)
            if (holder is SelectableItem && holder.isSelected) {
                if (instantScroll) {
                    instantScroll = false
                    // RecyclerView forwards both this call and smoothScrollToPosition to this
                    // manager's overrides, so either path ends centered.
                    recyclerView.scrollToPosition(holder.adapterPosition)
                } else {
                    recyclerView.smoothScrollToPosition(holder.adapterPosition)
                }
                return
            }
        }
    }

    private fun smoothScrollToHolder(
        recyclerView: RecyclerView, holder: RecyclerView.ViewHolder
    ) {
        recyclerView.smoothScrollToPosition(holder.adapterPosition)
    }

    final override fun scrollToPosition(position: Int) {
        super.scrollToPosition(position)
        // Waiting one frame lets the layout pass attach the target child, because centerItem can
        // only measure an attached view. For example, with height 1000 and a child 200 high, the
        // offset is 500 - 100 = 400, so the child's center lands at 500.
        postOnAnimation { centerItem(position) }
    }

    final override fun scrollToPositionWithOffset(position: Int, offset: Int) {
        // The plain scroll comes first and the offset is applied after the next frame. For
        // example, with width 1080, a child 300 wide and an offset of 20, the child's start ends
        // at 540 - 150 + 20 = 410.
        super.scrollToPosition(position)
        postOnAnimation { centerItemWithOffset(position, offset) }
    }

    private fun centerItem(position: Int) {
        for (i in 0..childCount) {
            val child = getChildAt(i) ?: continue
            if (getPosition(child) == position) {
                super.scrollToPositionWithOffset(
                    position,
                    if (orientation == VERTICAL) (height / 2f).roundToInt() - (child.measuredHeight / 2f).roundToInt()
                    else (width / 2f).roundToInt() - (child.measuredWidth / 2f).roundToInt(),
                )
                return
            }
        }
    }

    private fun centerItemWithOffset(position: Int, offset: Int) {
        for (i in 0..childCount) {
            val child = getChildAt(i) ?: continue
            if (getPosition(child) == position) {
                super.scrollToPositionWithOffset(
                    position,
                    (width / 2f).roundToInt() - (child.measuredWidth / 2f).roundToInt() + offset,
                )
                return
            }
        }
    }

    /**
     * The state is ignored, and a null RecyclerView or context means no scroll starts.
     */
    final override fun smoothScrollToPosition(
        recyclerView: RecyclerView?, state: RecyclerView.State?, position: Int
    ) {
        recyclerView?.context?.let {
            startCenteredSmoothScroll(position, it)
        }
    }

    private fun startCenteredSmoothScroll(position: Int, context: Context) {
        CenterSmoothScroller(context).apply {
            targetPosition = position
            startSmoothScroll(this)
        }
    }

    @CallSuper
    override fun onAdapterChanged(
        oldAdapter: RecyclerView.Adapter<*>?, newAdapter: RecyclerView.Adapter<*>?
    ) {
        adapterChanged = true
    }

    @CallSuper
    override fun onDetachedFromWindow(view: RecyclerView?, recycler: RecyclerView.Recycler?) {
        super.onDetachedFromWindow(view, recycler)
        // The next selection follow after the view is detached jumps instead of animating.
        instantScroll = true
    }

    @CallSuper
    override fun onItemsChanged(recyclerView: RecyclerView) {
        // After an adapter swap, this skips exactly one follow, because the flag is cleared either
        // way.
        if (!adapterChanged) {
            recyclerView.post {
                scrollToSelected(recyclerView)
            }
        }
        adapterChanged = false
    }

    @CallSuper
    override fun onItemsUpdated(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
        // positionStart and itemCount are not used, so any range update triggers an animated
        // scroll to the selected holder.
        for (i in 0..childCount) {
            val child = getChildAt(i) ?: continue
            val holder = recyclerView.getChildViewHolder(child)
            if (holder is SelectableItem && holder.isSelected) {
                recyclerView.post {
                    smoothScrollToHolder(recyclerView, holder)
                }
                return
            }
        }
    }


    // Scrolls so that the target view's center meets the center of the box
     private class CenterSmoothScroller internal constructor(context: Context) :
        LinearSmoothScroller(context) {
         override fun calculateDtToFit(
             viewStart: Int,
             viewEnd: Int,
             boxStart: Int,
             boxEnd: Int,
             snapPreference: Int
         ): Int {
             // The result is the box center minus the view center. For example, with a box from 0
             // to 1000 and a view from 100 to 300, the result is 500 - 200 = 300, which moves the
             // view forward so that its center sits at 500.
             return (boxEnd - boxStart) / 2 + boxStart - ((viewEnd - viewStart) / 2 + viewStart)
         }
     }
}
