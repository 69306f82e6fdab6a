/*
 * The constructor stores the callback and then registers a destroy observer on the callback's
 * screen lifecycle, always doing so on the main thread.
 */
package unnamed

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.LifecycleOwner

/**
 * Holds a bridge callback and drops it once the callback's screen is destroyed.
 */
abstract class FragmentBoundBridge {
    var bridgeCallback: ScreenContext?
        private set

    constructor(bridgeCallback: ScreenContext?) {
        this.bridgeCallback = bridgeCallback

        // Lifecycle.addObserver must run on the main thread, so construction on another thread
        // posts the registration, leaving a short window with no observer.
        if (Thread.currentThread() != Looper.getMainLooper().thread) {
            Handler(Looper.getMainLooper()).post {
                attachLifecycleObserver()
            }
        } else {
            attachLifecycleObserver()
        }
    }

    private fun attachLifecycleObserver() {
        // If the callback, its screen or its lifecycle is null, no observer is added and the
        // callback is never cleared here.
        bridgeCallback?.screen?.lifecycle?.addObserver(object : LifecycleObserverAdapter() {
            override fun onDestroy(source: LifecycleOwner) {
                source.lifecycle.removeObserver(this)
                bridgeCallback = null
            }
        })
    }
}
