package unnamed

import kotlinx.coroutines.CoroutineScope

/** Loads the ids of the live broadcasts the member asked to be notified of. */
class LivePushListApiWorker(scope: CoroutineScope, service: SsgTvService, bridgeCallback: BridgeCallback) :
    SsgTvApiWorker(scope, service, bridgeCallback) {

    fun getPushList(
        onLoadSucceeded: (ArrayList<String>?) -> Unit,
        onShowLoadingView: (Boolean) -> Unit,
        onDetachLoadingView: () -> Unit
    ) {
        request({ service.loadLivePushList(it) }, onShowLoadingView, onDetachLoadingView, onLoadSucceeded)
    }
}
