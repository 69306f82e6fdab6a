package com.minolio.feature.vertical.presentation.lnb.cmm.util

import androidx.lifecycle.LifecycleOwner
import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.base.infrastructure.lifecycle.LifecycleEventObserverAdapter
import unnamed.BridgeCallback
import unnamed.ReactingBuilders as ReactingLog

/**
 * 버티컬 LNB 로깅 정보 제공
 */
class VerticalLnbLogProvider(private var callback: BridgeCallback?) {

    init {
        // If callback or its screen is null here, no observer is added and the callback is never
        // cleared.
        callback?.screen?.lifecycle?.addObserver(object : LifecycleEventObserverAdapter() {
            override fun onDestroy(source: LifecycleOwner) {
                source.lifecycle.removeObserver(this)
                // 화면 소멸 시 BridgeCallback 참조 해제
                callback = null
            }
        })
    }

    /**
     * 영역 코드와 상세 정보로 로그 빌더 생성
     */
    fun getReactBuilder(tareaCd: String, dtlInfo: ReactingLogData.DtlInfo): ReactingLog.ReactBuilder? {
        // Returns null once the screen has been destroyed, because the callback is cleared then,
        // so callers must handle a null builder.
        return callback?.let { ReactingLog.createBuilder(it, tareaCd).setDtlInfo(dtlInfo) }
    }

    companion object {
        // 버티컬 LNB 영역 코드
        const val VC_LNB_CATE_TAREA_CD = "VC_LNB_CATE_TAREA_CD" // 카테고리
        const val VC_LNB_SERV_TAREA_CD = "VC_LNB_SERV_TAREA_CD"
    }

}
