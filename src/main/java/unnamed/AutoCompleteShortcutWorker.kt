/*
 * Fetches autocomplete shortcuts for a query and hands the processed holder list to the caller's
 * callback. Both entry points go through fetchShortcuts, which builds the request parameters and
 * collects the repository flow. Only SUCCESS results reach the processor and the callback.
 * onQueryChanged keeps its job so each new query cancels the previous one, while loadInit starts a
 * job nothing tracks or cancels.
 */
package unnamed

import com.minolio.feature.search.abcmm.presentation.constants.SearchInfo
import com.minolio.feature.search.home.autocomplete.data.entity.AutoSearchEngineDiData
import java.util.ArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class AutoCompleteShortcutWorker(
    searchInfo: SearchInfo,
    private val scope: CoroutineScope,
    private val repository: AutoSearchApi,
    private val bridgeCallback: ScreenContext
) {
    private val processor = SearchKeywordProcessor(searchInfo, bridgeCallback)
    private var queryJob: Job? = null

    /**
     * Suspends until the repository flow completes; every emitted Resource, including loading and
     * error ones, is passed to onResult.
     */
    private suspend fun fetchShortcuts(query: String, onResult: suspend (Resource<AutoSearchEngineDiData>) -> Unit) {
        val params = RequestParams.create().apply {
            put("query", query)
            put("mediaCd", "20")
            put("site", bridgeCallback.displayMall.siteNo)
        }
        repository.loadShortcut(bridgeCallback.displayMall, params)
            .collect { onResult(it) }
    }

    fun loadInit(query: String, onSuccess: (ArrayList<HolderInfo>) -> Unit) {
        // The callback runs on this Default-dispatcher coroutine, not on the main thread.
        scope.launch(Dispatchers.Default) {
            fetchShortcuts(query) {
                if (it.status == ResourceStatus.SUCCESS) {
                    onSuccess(processor.procShortcut(query, it.data?.collection))
                }
            }
        }
    }

    fun onQueryChanged(query: String, onSuccess: (ArrayList<HolderInfo>) -> Unit) {
        queryJob?.cancel()
        // Storing the job lets the next call cancel it, so an older query that is cancelled before
        // its callback runs cannot report results after a newer query has started.
        queryJob = scope.launch(Dispatchers.Default) {
            fetchShortcuts(query) {
                if (it.status == ResourceStatus.SUCCESS) {
                    onSuccess(processor.procShortcut(query, it.data?.collection))
                }
            }
        }
    }
}
