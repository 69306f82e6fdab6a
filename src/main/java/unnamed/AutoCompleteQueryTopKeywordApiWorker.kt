/*
 * Fetches top-keyword suggestions for a search query and turns finished responses into holder
 * items for the caller. Both entry points launch fetchTopKeywords in the given scope on
 * Dispatchers.Default. That function sends the query and the display mall's site number to the
 * repository and forwards each emitted resource. Only SUCCESS or ERROR results go through the
 * keyword processor to onSuccess.
 */
package unnamed

import com.minolio.feature.search.abcmm.presentation.constants.SearchInfo
import com.minolio.feature.search.home.autocomplete.data.entity.AutoSearchEngineDiData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import unnamed.ResourceStatus as Status

class AutoCompleteQueryTopKeywordApiWorker(
    searchInfo: SearchInfo,
    private val scope: CoroutineScope,
    private val repository: AutoSearchApi,
    private val bridgeCallback: ScreenContext
) {
    private val keywordProcessor = SearchKeywordProcessor(searchInfo, bridgeCallback)
    /**
     * Holds only the latest onQueryChanged request; the job from loadInit is not stored here, so
     * it is never cancelled by a later query.
     */
    private var queryJob: Job? = null

    private suspend fun fetchTopKeywords(query: String, onResult: suspend (Resource<AutoSearchEngineDiData>) -> Unit) {
        // Repository에 topkeyword 데이터 요청
        val paramRequest = RequestParams2.create().apply {
            put("query", query)
            put("site", bridgeCallback.displayMall.siteNo)
        }
        repository.loadTopKeyword(bridgeCallback.displayMall, paramRequest).collect {
            onResult.invoke(it)
        }
    }

    fun loadInit(query: String, onSuccess: (ArrayList<HolderInfo>) -> Unit) {
        scope.launch(Dispatchers.Default) {
            fetchTopKeywords(query) {
                // ERROR is passed on as well, so procKeyword may get a null collection when the
                // failed resource has no data; other statuses are skipped.
                if (it.status == Status.SUCCESS || it.status == Status.ERROR) {
                    onSuccess.invoke(keywordProcessor.procKeyword(query, it.data?.collection))
                }
            }
        }
    }

    fun onQueryChanged(query: String, onSuccess: (ArrayList<HolderInfo>) -> Unit) {
        // Cancels the previous request first, so typing quickly reports results only for the
        // newest query.
        queryJob?.cancel()
        queryJob = scope.launch(Dispatchers.Default) {
            fetchTopKeywords(query) {
                if (it.status == Status.SUCCESS || it.status == Status.ERROR) {
                    onSuccess.invoke(keywordProcessor.procKeyword(query, it.data?.collection))
                }
            }
        }
    }
}
