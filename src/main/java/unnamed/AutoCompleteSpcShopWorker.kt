/*
 * Fetches autocomplete data for a special shop and turns each response into a holder list for the
 * caller. Both entry points launch in the given scope on Dispatchers.Default and call
 * fetchSpcShop, which builds params and collects the repository flow. SUCCESS and ERROR responses
 * go through the keyword processor. onQueryChanged cancels its previous job first; loadInit keeps
 * no job.
 */
package unnamed

import com.minolio.feature.search.abcmm.presentation.constants.SearchInfo
import com.minolio.feature.search.home.autocomplete.data.entity.AutoSearchEngineDiData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.Resource as ApiResult
import unnamed.AutoSearchApi as AutoCompleteRepository
import unnamed.SearchKeywordProcessor as KeywordProcessor

class AutoCompleteSpcShopWorker(
    val searchInfo: SearchInfo,
    val scope: CoroutineScope,
    val repository: AutoCompleteRepository,
    val bridgeCallback: BridgeCallback,
) {
    private val keywordProcessor = KeywordProcessor(searchInfo, bridgeCallback)
    /**
     * Holds only the latest onQueryChanged job, so a newer query can cancel the older one.
     */
    private var queryJob: Job? = null

    private suspend fun fetchSpcShop(
        query: String,
        onResult: suspend (ApiResult<AutoSearchEngineDiData>) -> Unit,
    ) {
        val params = RequestParams.create().apply {
            put("query", query)
            put("site", bridgeCallback.displayMall.siteNo)
            put("spcshopId", searchInfo.spcShopInfo?.spcShopId)
        }

        // Each emitted resource is passed to onResult; the callers decide which statuses to use.
        repository.loadSpcShop(bridgeCallback.displayMall, params)
            .collect {
                onResult(it)
            }
    }

    fun loadInit(query: String, onSuccess: (ArrayList<HolderInfo>) -> Unit) {
        scope.launch(Dispatchers.Default) {
            fetchSpcShop(query) { response ->
                if(response.status == ResourceStatus.SUCCESS || response.status == ResourceStatus.ERROR) {
                    // ERROR responses still produce holders; when data is null, procKeyword gets a
                    // null collection.
                    val holders = keywordProcessor.procKeyword(query, response.data?.collection)
                    onSuccess(holders)
                }
            }
        }
    }

    fun onQueryChanged(query: String, onSuccess: (ArrayList<HolderInfo>) -> Unit) {
        queryJob?.cancel()
        queryJob = scope.launch(Dispatchers.Default) {
            fetchSpcShop(query) { response ->
                if(response.status == ResourceStatus.SUCCESS || response.status == ResourceStatus.ERROR) {
                    val holders = keywordProcessor.procKeyword(query, response.data?.collection)
                    // This callback runs on a Default dispatcher thread, not the main thread.
                    onSuccess(holders)
                }
            }
        }
    }
}
