/*
 * Runs the relay item request for a screen. loadRelayAssoItemList launches on the Default
 * dispatcher in the given scope and copies each query parameter of url into the request
 * parameters. It then collects the repository's flow with a RelayAssoItemCollector, which reads
 * bridgeCallback, tareaCd and prodItemId back from this worker.
 */
package unnamed

import android.net.Uri
import androidx.compose.runtime.internal.StabilityInferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

@StabilityInferred(parameters = 0)
class RelayAssoItemListWorker(
    val viewModelScope: CoroutineScope,
    val repository: RelayAssoDataSource2,
    val bridgeCallback: ScreenContext,
    val url: String,
    val tareaCd: String,
    val prodItemId: String
) {
    fun buildQueryParams(): RequestParams {
        val params = RequestParams.create()
        Uri.parse(url).run {
            queryParameterNames?.forEach { key ->
                params.put(key, getQueryParameter(key))
            }
        }

        return params
    }

    fun loadRelayAssoItemList(
        onSuccess: (String, ArrayList<HolderInfo>) -> Unit,
        onLoading: () -> Unit,
        onError: () -> Unit
    ) {
        viewModelScope.launch(Dispatchers.Default) {
            val displayMall = bridgeCallback.getDisplayMall()
            val params = buildQueryParams()
            // If the repository returns null, nothing is collected and no callback runs.
            repository.reqRelayAssoItem(displayMall, params)?.collect(RelayAssoItemCollector(onError, this@RelayAssoItemListWorker, onSuccess, onLoading))
        }
    }
}
