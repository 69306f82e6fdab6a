package unnamed

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * LiveData helpers as static calls.
 */
object LiveDataUtils {

    /**
     * Sets [value] at once on the main thread and posts it from any other thread; see
     * [MutableLiveData.setOrPostValue].
     */
    @JvmStatic
    fun <T> setOrPostValue(liveData: MutableLiveData<T>, value: T) {
        liveData.setOrPostValue(value)
    }

    /** Calls [observer] with each value of [liveData] while [owner] is at least started. */
    @JvmStatic
    fun <T> observe(owner: LifecycleOwner, liveData: LiveData<T>, observer: (T) -> Unit) {
        liveData.observe(owner) { observer(it) }
    }
}
