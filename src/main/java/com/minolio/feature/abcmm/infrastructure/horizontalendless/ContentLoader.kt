package com.minolio.feature.abcmm.infrastructure.horizontalendless

import kotlin.coroutines.Continuation
import unnamed.HorizontalEndlessTabInfo
import unnamed.SectionInfo
import unnamed.ValueCallback2

interface ContentLoader {
    /**
     * onSuccess also takes a continuation, so it runs as a suspending callback; onLoading defaults
     * to a no-op.
     */
    suspend fun loadApi(
        selectedTabInfo: HorizontalEndlessTabInfo,
        onLoading: ValueCallback2<Boolean, Unit> = {},
        onSuccess: Function2<SectionInfo, Continuation<Unit>, Any?>,
        onError: Function0<Unit>,
    )
}
