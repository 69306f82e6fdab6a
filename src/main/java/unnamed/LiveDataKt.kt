/*
 * Adds LiveData observers that skip the replay of an already-set value, plus a setter that picks
 * value or postValue by thread.
 */
@file:JvmName("LiveDataKt")

package unnamed

import android.os.Looper
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

inline fun <T> LiveData<T>.observeAndRemoveWithoutInitialCallback(owner: LifecycleOwner, crossinline observer: (T) -> Boolean) {
  observe(owner, object : Observer<T> {
    // The first delivery is skipped only when a value is already set, since that is a replay of it.
    var initial = isInitialized
    override fun onChanged(value: T) {
      // The observer removes itself the first time the callback returns true for a delivery that
      // is not skipped.
      if (!initial && observer(value)) {
        removeObserver(this)
      }
      initial = false
    }
  })
}

fun <T> LiveData<T>.observeWithoutInitialCallback(owner: LifecycleOwner, observer: Observer<T>): Observer<T> {
  val wrapper = object : Observer<T> {
    var initial = isInitialized
    override fun onChanged(t: T) {
      if (!initial) {
        observer.onChanged(t)
      }
      initial = false
    }
  }
  observe(owner, wrapper)
  // The wrapper is returned because it is the registered observer, so removeObserver needs it and
  // not the one passed in.
  return wrapper
}

infix fun <T> MutableLiveData<T>.setOrPostValue(data: T) {
  // On the main thread the value is set at once. From any other thread postValue queues it for the
  // main thread.
  if (Thread.currentThread() == Looper.getMainLooper().thread) {
    value = data
  } else {
    postValue(data)
  }
}
