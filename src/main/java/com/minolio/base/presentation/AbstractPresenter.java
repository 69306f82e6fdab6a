package com.minolio.base.presentation;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;


import com.melvetix.data.DisplayMall;

import kotlinx.coroutines.JobKt;
import unnamed.BridgeCallback;

/**
 * Base of the legacy presenters: holds the view it drives and the screen's bridge, and follows
 * the view's attach/detach. Presenters are view models, so their coroutine work runs in
 * viewModelScope and ends with them. Written in Java so that its getView() also implements
 * ViewContract.getView() for the Kotlin presenters.
 */
public abstract class AbstractPresenter<V> extends ViewModel {

    public final BridgeCallback bridgeCallback;

    private final V view;

    /**
     * True once the view has been detached (and again false when it attaches); results that arrive
     * after the detach must not touch the view.
     */
    private boolean isDettachView = false;

    public AbstractPresenter(V view, BridgeCallback bridgeCallback) {
        this.view = view;
        this.bridgeCallback = bridgeCallback;
    }

    public V getView() {
        return view;
    }

    public boolean isDettachView() {
        return isDettachView;
    }

    /** The mall of the screen this presenter serves, taken from its bridge. */
    public DisplayMall getDisplayMall() {
        if (bridgeCallback == null) {
            throw new IllegalStateException("presenter has no screen bridge");
        }
        return bridgeCallback.getDisplayMall();
    }

    public void onAttachView() {
        isDettachView = false;
    }

    public void onDettachView() {
        isDettachView = true;
    }

    /**
     * Stops the requests in flight: the coroutine loads started in viewModelScope are cancelled;
     * presenters that send other requests cancel those too.
     */
    public void cancelNetwork() {
        JobKt.cancelChildren(ViewModelKt.getViewModelScope(this).getCoroutineContext(), null);
    }

    /** A request failed on the network; unchecked, so result callbacks may declare it. */
    public static class NetworkException extends RuntimeException {
        public NetworkException() {
            super();
        }

        public NetworkException(String message) {
            super(message);
        }

        public NetworkException(String message, Throwable cause) {
            super(message, cause);
        }
    }

    /** A presenter could not handle a result; unchecked, so result callbacks may declare it. */
    public static class PresenterException extends RuntimeException {
        public PresenterException() {
            super();
        }

        public PresenterException(String message) {
            super(message);
        }

        public PresenterException(String message, Throwable cause) {
            super(message, cause);
        }
    }
}
