/*
 * Routes each Lifecycle event that reaches onStateChanged to one matching open callback.
 * Subclasses override only the steps they need, and every callback defaults to doing nothing with
 * the owner that sent the event.
 */
package com.minolio.base.infrastructure.lifecycle

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

open class LifecycleEventObserverAdapter : LifecycleEventObserver {
  final override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
    when (event) {
      Lifecycle.Event.ON_CREATE -> onCreate(source)
      Lifecycle.Event.ON_START -> onStart(source)
      Lifecycle.Event.ON_RESUME -> onResume(source)
      Lifecycle.Event.ON_PAUSE -> onPause(source)
      Lifecycle.Event.ON_STOP -> onStop(source)
      Lifecycle.Event.ON_DESTROY -> onDestroy(source)
      // ON_ANY only matches other events and is not delivered as an event of its own, so receiving
      // it here throws.
      Lifecycle.Event.ON_ANY -> throw IllegalArgumentException("ON_ANY must not been send by anybody")
    }
  }

  open fun onCreate(source: LifecycleOwner) {
  }

  open fun onStart(source: LifecycleOwner) {
  }

  open fun onResume(source: LifecycleOwner) {
  }

  open fun onPause(source: LifecycleOwner) {
  }

  open fun onStop(source: LifecycleOwner) {
  }

  open fun onDestroy(source: LifecycleOwner) {
  }
}
