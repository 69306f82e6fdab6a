package com.tool.pulltorefresh

import android.content.Context
import android.util.AttributeSet
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

/**
 * Pull-to-refresh around a single scrolling child (the web view). A pull starts only while the
 * [Callback] reports the child ready for it, and a completed pull calls [Callback.onRefresh]; the
 * indicator stays until [onRefreshComplete]. With no callback a pull never starts.
 */
class GlobalPullToRefreshView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : SwipeRefreshLayout(context, attrs) {

    interface Callback {
        /** True when the child is at a position where a pull may begin (e.g. scrolled to top). */
        fun isReadyForPull(): Boolean

        fun onRefresh()
    }

    private var callback: Callback? = null

    init {
        // The layout asks whether the child can still scroll up; it can as long as it is not
        // ready for a pull, which keeps the gesture with the child.
        setOnChildScrollUpCallback { _, _ -> callback?.isReadyForPull() != true }
        setOnRefreshListener {
            val current = callback
            if (current == null) {
                isRefreshing = false
            } else {
                current.onRefresh()
            }
        }
    }

    fun setCallback(callback: Callback?) {
        this.callback = callback
    }

    /** Turning the pull off also drops a running refresh indicator. */
    fun setPullToRefreshEnabled(enabled: Boolean) {
        isEnabled = enabled
        if (!enabled) {
            isRefreshing = false
        }
    }

    fun onRefreshComplete() {
        isRefreshing = false
    }
}
