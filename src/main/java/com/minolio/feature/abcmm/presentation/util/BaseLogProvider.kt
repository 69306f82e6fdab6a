/*
 * Holds a BridgeCallback for subclasses and drops it once the screen's lifecycle is destroyed, so
 * getBridgeCallback returns null from then on. The constructor starts observing that lifecycle,
 * and the observer is always added on the main thread.
 */
package com.minolio.feature.abcmm.presentation.util

import android.os.Handler
import android.os.Looper

import androidx.lifecycle.LifecycleOwner

import com.minolio.base.infrastructure.lifecycle.LifecycleEventObserverAdapter

import unnamed.BridgeCallback

abstract class BaseLogProvider(
    private var bridgeCallback: BridgeCallback?
) {
    init {
        // Lifecycle observers have to be added on the main thread
        if (Thread.currentThread() != Looper.getMainLooper().thread) {
            // From a background thread the observer is attached only when the post runs, so
            // destroy handling is not active until then.
            Handler(Looper.getMainLooper()).post { observeScreenLifecycle() }
        } else {
            observeScreenLifecycle()
        }
    }

    fun observeScreenLifecycle() {
        bridgeCallback?.screen?.lifecycle?.addObserver(object : LifecycleEventObserverAdapter() {
            override fun onDestroy(source: LifecycleOwner) {
                source.lifecycle.removeObserver(this)
                bridgeCallback = null
            }
        })
    }

    fun getBridgeCallback(): BridgeCallback? = bridgeCallback
}
