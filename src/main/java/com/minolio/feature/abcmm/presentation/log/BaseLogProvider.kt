/*
 * Holds a nullable bridge callback for subclasses and clears it when the callback's screen
 * lifecycle reaches destroy, so the provider stops referencing it after that.
 */
package com.minolio.feature.abcmm.presentation.log

import androidx.lifecycle.LifecycleOwner
import com.minolio.base.infrastructure.lifecycle.LifecycleEventObserverAdapter
import unnamed.BridgeCallback

abstract class BaseLogProvider(bridgeCallback: BridgeCallback?) {

    var bridgeCallback: BridgeCallback? = bridgeCallback
        private set

    init {
        // 화면이 파괴되면 콜백 참조를 해제한다.
        bridgeCallback?.screen?.lifecycle?.addObserver(object : LifecycleEventObserverAdapter() {
            override fun onDestroy(source: LifecycleOwner) {
                // The observer removes itself first, and subclasses must null-check bridgeCallback
                // because it is null from then on.
                source.lifecycle.removeObserver(this)
                this@BaseLogProvider.bridgeCallback = null
            }
        })
    }
}
