/*
 * Base RecyclerView for horizontal product swipe lists. It saves the layout manager's scroll state
 * onto the SwipeProductUnit tag on detach and restores it on attach. setData passes only changed
 * data to the subclass's onDataChanged, then scrolls back to the first item.
 */
package com.minolio.feature.product.unit.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.CallSuper
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.SwipeProductUnit
import unnamed.TagChangeChecker

abstract class AbstractPUSwipeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) :

    RecyclerView(context, attrs, defStyleAttr) {

    init {
        isNestedScrollingEnabled = false
    }

    /**
     * Needs a LinearLayoutManager (or a GridLayoutManager) to be set already. With a shared pool,
     * children go back into it on detach.
     */
    override fun setRecycledViewPool(pool: RecycledViewPool?) {
        super.setRecycledViewPool(pool)

        (layoutManager as LinearLayoutManager).recycleChildrenOnDetach = pool != null
    }

    // Keeps the scroll position on the tagged data so it survives recycling
    @CallSuper
    override fun onDetachedFromWindow() {
        (tag as? SwipeProductUnit)?.scrollState = layoutManager?.onSaveInstanceState()
        super.onDetachedFromWindow()
    }

    @CallSuper
    override fun onAttachedToWindow() {
        // Tagged data with no saved state scrolls to the start; the state, or null, then goes to
        // the layout manager.
        layoutManager?.onRestoreInstanceState((tag as? SwipeProductUnit)?.run {
            if (this.scrollState == null) scrollToPosition(0)
            scrollState
        })
        super.onAttachedToWindow()
        post {
            // Force a layout pass when no child made it onto the window
            if (children.any { it.isAttachedToWindow }.not()) {
                requestLayout()
            }
        }
    }

    fun setData(data: SwipeProductUnit) {
        if (TagChangeChecker.isChanged(this, data)) {
            onDataChanged(data)
            scrollToPosition(0)
        }
    }

    abstract fun onDataChanged(data: SwipeProductUnit)
}
