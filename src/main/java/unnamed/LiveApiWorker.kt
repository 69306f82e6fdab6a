package unnamed

import kotlinx.coroutines.CoroutineScope

/** Swaps the live row's content for the live unit of another category (the current one left out). */
class LiveApiWorker(scope: CoroutineScope, service: SsgTvService, bridgeCallback: BridgeCallback) :
    SsgTvApiWorker(scope, service, bridgeCallback) {

    fun loadLive(
        ssgTvLiveUiData: SsgTvLiveUiData,
        onLoadSucceeded: () -> Unit,
        onShowLoadingView: (Boolean) -> Unit,
        onDetachLoadingView: () -> Unit
    ) {
        request({ service.loadLive(it, ssgTvLiveUiData.liveUnit.excludebrocDispCtgId) }, onShowLoadingView, onDetachLoadingView) { unit ->
            ssgTvLiveUiData.liveUnit = unit
            onLoadSucceeded()
        }
    }
}
