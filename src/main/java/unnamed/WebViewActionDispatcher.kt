/*
 * Forwards onQnaRegOk to every registered listener, after first stepping back in the fragment
 * stack. The listeners sit in a plain ArrayList. If it is changed during dispatch, the resulting
 * ConcurrentModificationException is caught and handed to checkNotDispatching.
 */
package unnamed

import com.environs.SsgApplication
import java.util.ArrayList
import java.util.ConcurrentModificationException

class WebViewActionDispatcher: TripWebViewListener() {

    @JvmField
    val callbacks: MutableList<TripWebViewListener> = ArrayList()

    fun addWebViewActionCallback(listener: TripWebViewListener) {
        callbacks.add(listener)
    }

    fun removeWebViewActionCallback(listener: TripWebViewListener) {
        callbacks.remove(listener)
    }

    fun clear() {
        callbacks.clear()
    }

    override fun onQnaRegOk() {
        try {
            FragmentStackManager2.back(SsgApplication.sActivityContext)
            for (callback in callbacks) {
                callback.onQnaRegOk()
            }
        } catch (e: ConcurrentModificationException) {
            checkNotDispatching(e)
        }
    }

    /**
     * Throws IllegalStateException whenever SEVER_MODE is non-zero. At 0 the exception is dropped
     * and the remaining listeners are not called.
     */
    fun checkNotDispatching(e:ConcurrentModificationException) {
        if (AppConfig.SEVER_MODE != 0) {
            throw IllegalStateException(
                "Adding and removing callbacks during dispatch to callbacks is not supported",
                e
            )
        }
    }

}
