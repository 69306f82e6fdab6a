/*
 * Turns the single lifecycle callback into one overridable no-op method per event, so subclasses
 * override only the events they need. onStateChanged is final and passes each event's source to
 * the matching method.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

open class LifecycleObserverAdapter : LifecycleEventObserver {
    open fun onCreate(source: LifecycleOwner) {}

    open fun onStart(source: LifecycleOwner) {}

    open fun onResume(source: LifecycleOwner) {}

    open fun onPause(source: LifecycleOwner) {}

    open fun onStop(source: LifecycleOwner) {}

    open fun onDestroy(source: LifecycleOwner) {}

    final override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_CREATE -> onCreate(source)
            Lifecycle.Event.ON_START -> onStart(source)
            Lifecycle.Event.ON_RESUME -> onResume(source)
            Lifecycle.Event.ON_PAUSE -> onPause(source)
            Lifecycle.Event.ON_STOP -> onStop(source)
            Lifecycle.Event.ON_DESTROY -> onDestroy(source)
            // ON_ANY is never handed to an observer as a real event, so reaching this branch
            // throws.
            Lifecycle.Event.ON_ANY -> throw IllegalArgumentException("ON_ANY must not been send by anybody")
        }
    }
}
