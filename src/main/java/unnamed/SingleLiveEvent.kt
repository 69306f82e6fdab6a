package unnamed

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 한번 처리한 이벤트는 다시 처리하지 않는 `LiveData`
 * Observe 하는 쪽은 단 하나여야 한다.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        hasActiveObservers()

        // The first wrapped observer to run clears the flag, so with several observers only one
        // gets each value.
        super.observe(owner, Observer { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    override fun setValue(t: T?) {
        // The flag is set before dispatch so the wrapped observers see it.
        pending.set(true)
        super.setValue(t)
    }

    /**
     * 명시적으로 null 값을 설정하기 위해 사용
     */
    @MainThread
    fun call() {
        // A null value is delivered like any other.
        setValue(null)
    }

    companion object {
        const val TAG = "SingleLiveEvent"
    }

}
