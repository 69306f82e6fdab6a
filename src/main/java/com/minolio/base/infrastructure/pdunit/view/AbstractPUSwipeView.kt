/*
 * Base RecyclerView for swipe units that keeps its scroll position in the PUSwipeData held as the
 * view's tag. It saves the layout manager state on detach and restores it on attach. setData
 * passes data to the subclass's onDataChanged only when ChangeChecker reports a change.
 */
package com.minolio.base.infrastructure.pdunit.view

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.CallSuper
import androidx.core.view.children
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import unnamed.TagChangeChecker as ChangeChecker
import unnamed.SwipeProductUnit as PUSwipeData

abstract class AbstractPUSwipeView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
) : RecyclerView(context, attrs, defStyleAttr) {

  init {
    isNestedScrollingEnabled = false
  }

  @CallSuper
  override fun onAttachedToWindow() {
    // The state is restored before super attaches, and a tag that is not PUSwipeData restores
    // null.
    layoutManager?.onRestoreInstanceState((tag as? PUSwipeData)?.scrollState)
    super.onAttachedToWindow()
    post {
      // Re-layout when none of the children got attached
      if (children.none { it.isAttachedToWindow }) {
        requestLayout()
      }
    }
  }

  @CallSuper
  override fun onDetachedFromWindow() {
    (tag as? PUSwipeData)?.scrollState = layoutManager?.onSaveInstanceState()
    super.onDetachedFromWindow()
  }

  fun setData(data: PUSwipeData) {
    if (ChangeChecker.isChanged(this, data)) {
      onDataChanged(data)
    }
  }

  abstract fun onDataChanged(data: PUSwipeData)

  override fun setRecycledViewPool(pool: RecycledViewPool?) {
    // With a pool set, children are recycled on detach. The cast assumes the subclass installed a
    // LinearLayoutManager.
    super.setRecycledViewPool(pool)
    (layoutManager as LinearLayoutManager).recycleChildrenOnDetach = pool != null
  }
}
