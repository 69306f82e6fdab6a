package com.minolio.viewlib.appbarlayout

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.google.android.material.appbar.AppBarLayout as MaterialAppBarLayout

/**
 * The material app bar whose [Behavior] can be told which view scrolls under it
 * ([ScrollableDelegate]), for headers over pagers whose scrolling list changes with the page.
 */
open class AppBarLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : MaterialAppBarLayout(context, attrs) {

    fun interface OnOffsetChangedListener : MaterialAppBarLayout.OnOffsetChangedListener

    /** Gives the view that currently scrolls under the app bar; null when there is none. */
    interface ScrollableDelegate {
        fun getScrollable(): View?
    }

    open class Behavior : MaterialAppBarLayout.Behavior {

        abstract class DragCallback : MaterialAppBarLayout.Behavior.DragCallback() {
            abstract fun canDrag(appBarLayout: AppBarLayout): Boolean

            final override fun canDrag(appBarLayout: MaterialAppBarLayout): Boolean =
                (appBarLayout as? AppBarLayout)?.let { canDrag(it) } ?: true
        }

        private var scrollableDelegate: ScrollableDelegate? = null
        private var dragCallback: DragCallback? = null

        constructor() : super()
        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

        init {
            // A drag on the app bar itself is decided by the given callback; without one it is
            // allowed only while the delegate's scrollable view is at its top.
            super.setDragCallback(object : MaterialAppBarLayout.Behavior.DragCallback() {
                override fun canDrag(appBarLayout: MaterialAppBarLayout): Boolean {
                    dragCallback?.let { return it.canDrag(appBarLayout) }
                    val scrollable = scrollableDelegate?.getScrollable() ?: return true
                    return !scrollable.canScrollVertically(-1)
                }
            })
        }

        fun setScrollableDelegate(delegate: ScrollableDelegate?) {
            scrollableDelegate = delegate
        }

        fun setDragCallback(callback: DragCallback?) {
            dragCallback = callback
        }
    }
}
