/*
 * Turns GlobalWebView scroll callbacks into show, hide, scrolled and reached-top events, and sends
 * each event to every listener registered for it, in the order they were added. The shown flag
 * starts true and makes show and hide edge-triggered: each fires only on a change of state.
 * Reaching the top also forces a show. On fragment destroy, the helper detaches from the web view
 * and drops its reference.
 */
package com.web.presentation.helper

import androidx.lifecycle.LifecycleOwner
import com.minolio.base.infrastructure.lifecycle.LifecycleEventObserverAdapter
import com.web.presentation.GnbAppBarWebContainerFragment
import com.web.presentation.view.GlobalWebView

class BaseWebScrollHelper(fragment: GnbAppBarWebContainerFragment, webView: GlobalWebView?) : GlobalWebView.ScrollCallback() {
    private val hideCallbacks: ArrayList<() -> Unit> = ArrayList()
    private val reachedTopCallbacks: ArrayList<() -> Unit> = ArrayList()
    private val scrollCallbacks: ArrayList<(l: Int, t: Int, oldl: Int, oldt: Int) -> Unit> = ArrayList()
    private val showCallbacks: ArrayList<() -> Unit> = ArrayList()
    private var webView: GlobalWebView? = webView
    /**
     * Starts true because the bar begins visible. notifyHide and notifyShow flip it.
     */
    private var shown: Boolean = true

    init {
        webView?.apply {
            addScrollCallback(this@BaseWebScrollHelper)
        }
        fragment.lifecycle.addObserver(object : LifecycleEventObserverAdapter() {
            override fun onDestroy(source: LifecycleOwner) {
                source.lifecycle.removeObserver(this)
                this@BaseWebScrollHelper.webView?.removeScrollCallback(this@BaseWebScrollHelper)
                this@BaseWebScrollHelper.webView = null
            }
        })
    }

    fun addOnHideCallback(callback: () -> Unit) {
        hideCallbacks.add(callback)
    }

    fun addOnReachedTopCallback(callback: () -> Unit) {
        reachedTopCallbacks.add(callback)
    }

    fun addOnScrolledCallback(callback: (l: Int, t: Int, oldl: Int, oldt: Int) -> Unit) {
        scrollCallbacks.add(callback)
    }

    fun addOnShowCallback(callback: () -> Unit) {
        showCallbacks.add(callback)
    }

    /**
     * Reaching the bottom is ignored. Only the scroll direction and reaching the top change what
     * is shown.
     */
    override fun onReachedBottom() {
    }

    override fun onReachedTop() {
        // Top listeners run before notifyShow, so they see the state from before the show.
        reachedTopCallbacks.forEach {
            it()
        }
        notifyShow()
    }

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        scrollCallbacks.forEach {
            it(l, t, oldl, oldt)
        }
    }

    override fun onScrollDown() {
        notifyHide()
    }

    override fun onScrollUp() {
        notifyShow()
    }

    /**
     * Lets the owner align the flag with the real bar state. Passing false makes the next scroll
     * up or reached-top fire the show callbacks. After destroy, the web view call does nothing.
     */
    fun resetProperty(isShowing: Boolean) {
        this.shown = isShowing
        webView?.resetScrollProperty()
    }

    private fun notifyHide() {
        // Two onScrollDown calls in a row notify once. The first sets shown to false and the
        // second is skipped.
        if (shown) {
            shown = false
            hideCallbacks.forEach { 
                it()
            }
        }
    }

    private fun notifyShow() {
        if (!shown) {
            shown = true
            showCallbacks.forEach { 
                it()
            }
        }
    }
}
