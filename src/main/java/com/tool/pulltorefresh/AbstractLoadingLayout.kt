/*
 * Base FrameLayout for a pull-to-refresh header: a subclass supplies a view binding and reacts to
 * the pull callbacks. The init block forces the lazy binding, so onCreateView runs from this
 * superclass constructor, before any subclass property initialisers have run.
 */
package com.tool.pulltorefresh

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.viewbinding.ViewBinding

/**
 * 刷新view
 */
abstract class AbstractLoadingLayout<VDB : ViewBinding> @JvmOverloads constructor(
        context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    private val bindingLazy = lazy {
        val inflater = LayoutInflater.from(context)
        onCreateView(inflater, this)
    }
    val vBinding by bindingLazy

    abstract fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): VDB

    val contentSize: Int
        get() = vBinding.root.height

    /**
     * Defaults to the root's current height, which stays 0 until the header has been laid out.
     */
    open val refreshThreshold: Int
        get() = contentSize

    /**
     * Inserts the inflated root as the first child, with a copy of the layout params it was
     * inflated with.
     */
    init {
        super.addView(
                vBinding.root, 0, LayoutParams(vBinding.root.layoutParams)
        )
    }

    open fun onPositionChanged(x: Int, y: Int) {}

    abstract fun onRefreshing()

    abstract fun onReleaseToRefresh()

    abstract fun reset()

    abstract fun onPullToRefresh()

}
