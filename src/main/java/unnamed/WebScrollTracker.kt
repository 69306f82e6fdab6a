/*
 * Hooks itself onto a web view as its scroll callback and unhooks when the fragment is destroyed.
 * Scrolling down hides the UI, while scrolling up or reaching the top shows it. The showing flag
 * makes hide and show callbacks fire only on a change of state, not on every event. Raw scroll
 * offsets pass unchanged to the scroll callbacks. resetProperty lets a caller force the flag
 * without firing anything.
 */
package unnamed

import androidx.lifecycle.LifecycleOwner
import com.web.presentation.GnbAppBarWebContainerFragment
import com.web.presentation.view.GlobalWebView

/**
 * Relays scroll events of a [GlobalWebView] to registered callbacks and tracks
 * whether the surrounding UI is currently shown.
 */
class WebScrollTracker(
    fragment: GnbAppBarWebContainerFragment,
    private var webView: GlobalWebView?
) : GlobalWebView.ScrollCallback() {
    /**
     * Starts true, so notifyShow does nothing until a hide has happened.
     */
    private var showing: Boolean = true
    /**
     * The lists do not check for duplicates; a callback added twice runs twice.
     */
    private val showCallbacks: ArrayList<() -> Unit> = arrayListOf()
    private val hideCallbacks: ArrayList<() -> Unit> = arrayListOf()
    private val scrollCallbacks: ArrayList<(Int, Int, Int, Int) -> Unit> = arrayListOf()
    private val reachedTopCallbacks: ArrayList<() -> Unit> = arrayListOf()

    init {
        webView?.addScrollCallback(this)
        // Detach from the web view once the fragment is destroyed
        fragment.lifecycle.addObserver(
            object : LifecycleObserverAdapter() {
                override fun onDestroy(owner: LifecycleOwner) {
                    // The observer removes itself, so destroy cleanup runs once. Clearing webView
                    // afterwards makes resetProperty skip the web view.
                    owner.lifecycle.removeObserver(this)
                    webView?.removeScrollCallback(this@WebScrollTracker)
                    webView = null
                }
            }
        )
    }

    fun notifyHide() {
        // Repeated scroll-down events fire the hide callbacks only once, until a show resets the
        // flag.
        if (showing) {
            showing = false
            hideCallbacks.forEach { it() }
        }
    }

    fun notifyShow() {
        if (!showing) {
            showing = true
            for (showCallback in showCallbacks) {
                showCallback()
            }
        }
    }

    fun addOnHideCallback(callback: () -> Unit) {
        hideCallbacks.add(callback)
    }

    fun addOnReachedTopCallback(callback: () -> Unit) {
        reachedTopCallbacks.add(callback)
    }

    fun addOnScrolledCallback(callback: (Int, Int, Int, Int) -> Unit) {
        scrollCallbacks.add(callback)
    }

    fun addOnShowCallback(callback: () -> Unit) {
        showCallbacks.add(callback)
    }

    override fun onReachedBottom() {
        // do nothing
    }

    override fun onReachedTop() {
        // Top callbacks run before notifyShow, so they still see showing as false when the UI was
        // hidden.
        reachedTopCallbacks.forEach { it() }
        notifyShow()
    }

    override fun onScrollChanged(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        scrollCallbacks.forEach { it(scrollX, scrollY, oldScrollX, oldScrollY) }
    }

    override fun onScrollDown() {
        notifyHide()
    }

    override fun onScrollUp() {
        notifyShow()
    }

    fun resetProperty(isShowing: Boolean) {
        // Setting the flag fires no callbacks. For example, resetProperty(false) followed by
        // onScrollUp runs the show callbacks even if no hide was reported.
        showing = isShowing
        webView?.resetScrollProperty()
    }
}
