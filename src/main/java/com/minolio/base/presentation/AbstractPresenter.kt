package com.minolio.base.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.melvetix.data.DisplayMall
import kotlinx.coroutines.cancelChildren
import unnamed.BridgeCallback

/**
 * Base of the legacy presenters: holds the view it drives and the screen's bridge, and follows
 * the view's attach/detach. Presenters are view models, so their coroutine work runs in
 * viewModelScope and ends with them.
 */
abstract class AbstractPresenter<V>(view: V, @JvmField val bridgeCallback: BridgeCallback?) : ViewModel() {

    val view: V = view

    /**
     * True once the view has been detached (and again false when it attaches); results that arrive
     * after the detach must not touch the view.
     */
    var isDettachView: Boolean = false
        private set

    /** The mall of the screen this presenter serves, taken from its bridge. */
    val displayMall: DisplayMall
        get() = checkNotNull(bridgeCallback) { "presenter has no screen bridge" }.displayMall

    open fun onAttachView() {
        isDettachView = false
    }

    open fun onDettachView() {
        isDettachView = true
    }

    /**
     * Stops the requests in flight: the coroutine loads started in viewModelScope are cancelled;
     * presenters that send other requests cancel those too.
     */
    open fun cancelNetwork() {
        viewModelScope.coroutineContext.cancelChildren()
    }

    /** A request failed on the network; unchecked, so result callbacks may declare it. */
    class NetworkException @JvmOverloads constructor(message: String? = null, cause: Throwable? = null) :
        RuntimeException(message, cause)

    /** A presenter could not handle a result; unchecked, so result callbacks may declare it. */
    class PresenterException @JvmOverloads constructor(message: String? = null, cause: Throwable? = null) :
        RuntimeException(message, cause)
}
