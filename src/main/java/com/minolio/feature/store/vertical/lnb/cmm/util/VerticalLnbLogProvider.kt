package com.minolio.feature.store.vertical.lnb.cmm.util

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.base.infrastructure.lifecycle.LifecycleEventObserverAdapter
import androidx.lifecycle.LifecycleOwner
import unnamed.BridgeCallback
import unnamed.ReactBuilderProvider
import unnamed.ReactingBuilders as ReactingLogBuilder

class VerticalLnbLogProvider(bridgeCallback: BridgeCallback?) {
    private var bridgeCallback: BridgeCallback? = bridgeCallback

    init {
        // Drops the callback reference once the screen is destroyed
        bridgeCallback?.screen?.lifecycle?.addObserver(object : LifecycleEventObserverAdapter() {
            override fun onDestroy(source: LifecycleOwner) {
                // Unregisters first so the lifecycle stops holding this observer, which references
                // the provider.
                source.lifecycle.removeObserver(this)
                this@VerticalLnbLogProvider.bridgeCallback = null
            }
        })
    }

    /**
     * Returns null when no callback was given or once the screen has been destroyed, so callers
     * must handle a missing builder.
     */
    fun getReactBuilder(tareaCd: String, dtlInfo: ReactingLogData.DtlInfo) = bridgeCallback?.let {
        ReactingLogBuilder.createBuilder(it, tareaCd)
            .setDtlInfo(dtlInfo)
    }

    /**
     * The same screen's log builders in the form the LNB data processor takes; it drops the screen
     * on destroy as this provider does.
     */
    fun toReactBuilderProvider(): ReactBuilderProvider = ReactBuilderProvider(bridgeCallback)

    companion object {
        const val VC_LNB_SERV_TAREA_CD = "VC_LNB_SERV_TAREA_CD"
        const val VC_LNB_CATE_TAREA_CD = "VC_LNB_CATE_TAREA_CD"
    }
}
