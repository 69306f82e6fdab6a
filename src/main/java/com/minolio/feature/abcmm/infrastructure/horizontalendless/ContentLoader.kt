package com.minolio.feature.abcmm.infrastructure.horizontalendless

import unnamed.HorizontalEndlessTabInfo
import unnamed.SectionInfo
import unnamed.ValueCallback2

interface ContentLoader {
    /**
     * onSuccess runs as a suspending callback; onLoading defaults to a no-op.
     */
    suspend fun loadApi(
        selectedTabInfo: HorizontalEndlessTabInfo,
        onLoading: ValueCallback2<Boolean, Unit> = {},
        onSuccess: suspend (SectionInfo) -> Unit,
        onError: Function0<Unit>,
    )
}
