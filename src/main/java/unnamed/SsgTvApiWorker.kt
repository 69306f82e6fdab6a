package unnamed

import com.melvetix.data.DisplayMall
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Base of the SSG TV API workers: a request runs in the view model's scope, telling the screen
 * to show its loading view first; then either the data is handed on or, when there is none, the
 * loading view is let go.
 */
abstract class SsgTvApiWorker(
    private val scope: CoroutineScope,
    protected val service: SsgTvService,
    private val bridgeCallback: BridgeCallback
) {
    protected fun <T> request(
        load: suspend (DisplayMall) -> T?,
        onShowLoadingView: (Boolean) -> Unit,
        onDetachLoadingView: () -> Unit,
        onLoaded: (T) -> Unit
    ) {
        scope.launch {
            onShowLoadingView(true)
            val data = load(bridgeCallback.displayMall)
            if (data == null) onDetachLoadingView() else onLoaded(data)
        }
    }
}
