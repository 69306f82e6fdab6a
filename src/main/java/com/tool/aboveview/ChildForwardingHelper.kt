/*
 * Redirects the children of a ForwardingFrameLayout into another ViewGroup for as long as a
 * lifecycle lasts. The constructor installs a ViewGroupForwarder as the layout's callback and
 * registers an observer that clears that callback on destroy. While the callback is set, addView
 * and removeView on the layout go to the target group. After it is cleared they fall back to
 * FrameLayout's own handling. The helper keeps no fields; the layout and the observer hold
 * everything.
 */
package com.tool.aboveview

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.LifecycleOwner
import unnamed.LifecycleObserverAdapter

/**
 * <pre>
 *      Children added to or removed from [fromView] are forwarded to [toView]
 *      instead, until [lifecycleOwner] is destroyed.
 *  </pre>
 */
internal class ChildForwardingHelper(
    lifecycleOwner: LifecycleOwner,
    fromView: ForwardingFrameLayout,
    toView: ViewGroup,
) {
    init {
        fromView.callback = ViewGroupForwarder(toView)
        lifecycleOwner.lifecycle.addObserver(
            LifecycleDetachObserver(fromView)
        )
    }
    class ViewGroupForwarder(private val group: ViewGroup) : ForwardingFrameLayout.ForwardingCallback {
        override fun onAddView(child: View?, params: ViewGroup.LayoutParams?) {
            group.addView(child, params)
        }
        override fun onRemoveView(child: View?) {
            group.removeView(child)
        }
    }
    class LifecycleDetachObserver( private val layout: ForwardingFrameLayout )
        : LifecycleObserverAdapter() {
        override fun onDestroy(source: LifecycleOwner) {
            // Detaches itself first so the observer cannot fire again for this owner.
            source.lifecycle.removeObserver(this)
            layout.callback = null
        }
    }
    class ForwardingFrameLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
    ) : FrameLayout(context, attrs) {
        interface ForwardingCallback {
            fun onAddView(child: View?, params: ViewGroup.LayoutParams?)
            fun onRemoveView(child: View?)
        }
        var callback: ForwardingCallback? = null
        /**
         * ViewGroup's shorter addView overloads end in this one, so all of them are forwarded; the
         * index is dropped and the target appends the child.
         */
        override fun addView(child: View?, index: Int, params: ViewGroup.LayoutParams?) {
            callback?.onAddView(child, params) ?: super.addView(child, index, params)
        }

        override fun removeView(view: View?) {
            // onRemoveView returns Unit, never null, so the super call runs only when no callback
            // is set.
            callback?.onRemoveView(view) ?: super.removeView(view)
        }
    }
}
