/*
 * Creates reacting log builders from a BridgeCallback, keeping the callback only until its screen
 * lifecycle is destroyed. The constructor adds an observer to that lifecycle. On destroy the
 * observer unregisters itself and clears the stored callback, and from then on getReactBuilder
 * returns null. The companion constants are the area codes that callers pass as tareaCd.
 */
package com.minolio.feature.verticalstore.presentation.lnb.cmm.util

import androidx.lifecycle.LifecycleOwner
import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.base.infrastructure.lifecycle.LifecycleEventObserverAdapter
import unnamed.BridgeCallback
import unnamed.ReactingBuilders as ReactingLogBuilders

class VerticalLnbLogProvider(
    _bridgeCallback: BridgeCallback?
) {

    /*********************************************************
     * 멤버 변수
     * ******************************************************/
    private var bridgeCallback: BridgeCallback? = _bridgeCallback

    /*********************************************************
     * 생성자
     * ******************************************************/
    init {
        // If the callback, its screen or that screen's lifecycle is null, no observer is added and
        // the stored callback is never cleared.
        _bridgeCallback?.screen?.lifecycle?.addObserver(object: LifecycleEventObserverAdapter() {
            override fun onDestroy(source: LifecycleOwner) {
                source.lifecycle.removeObserver(this)
                // Clearing the reference stops the provider from holding the destroyed screen's
                // callback, and makes later getReactBuilder calls return null.
                this@VerticalLnbLogProvider.bridgeCallback = null
            }

        })
    }

    /*********************************************************
     * public 메서드
     * ******************************************************/

    fun getReactBuilder(
        tareaCd: String,
        dtlInfo: ReactingLogData.DtlInfo
    ) = bridgeCallback?.let {
        // Returns null once the callback has been cleared; otherwise creates a builder for tareaCd
        // and applies dtlInfo to it.
        ReactingLogBuilders.createBuilder(it, tareaCd).setDtlInfo(dtlInfo)
    }

    /*********************************************************
     * companion object
     * ******************************************************/
    companion object {
        /** 브레드크럼 영역 */
        const val VC_LNB_CATE_TAREA_CD = "VC_LNB_CATE_TAREA_CD"
        /** LNB 메뉴 영역 */
        const val VC_LNB_SERV_TAREA_CD = "VC_LNB_SERV_TAREA_CD"
    }

}
