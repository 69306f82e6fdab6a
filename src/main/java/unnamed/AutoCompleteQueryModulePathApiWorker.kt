/*
 * Loads autocomplete keywords for a typed query, either from a module-specific path taken from the
 * module's autoTypingUrl or from the top-keyword endpoint, depending on the search mode.
 * fetchAutoComplete builds the request params, picks the source and passes every emitted resource
 * to its callback. loadInit and onQueryChanged run it on the Default dispatcher and turn success
 * and error results into holder items through the keyword processor, dropping other statuses.
 * onQueryChanged cancels its earlier job, so only the latest typed query keeps delivering results.
 */
package unnamed

import com.minolio.feature.search.abcmm.presentation.constants.SearchInfo
import com.minolio.feature.search.home.autocomplete.data.entity.AutoSearchEngineDiData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class AutoCompleteQueryModulePathApiWorker(
    private val searchInfo: SearchInfo,
    private val scope: CoroutineScope,
    private val repository: AutoSearchApi,
    private val bridgeCallback: ScreenContext,
) {
    private val keywordProcessor = SearchKeywordProcessor(searchInfo, bridgeCallback)
    private var queryJob: Job? = null

    suspend fun fetchAutoComplete(
        query: String,
        onResult: suspend (Resource<AutoSearchEngineDiData>) -> Unit
    ) {
        val param = RequestParams.create().apply {
            put("query", query)
            // This is the default site from the display mall, which module mode may override from
            // the URL query.
            put("site", bridgeCallback.displayMall.siteNo)
        }

        // In MODULE mode the URL is split at '?', and every '/' is removed from the first part:
        // "/abc?site=7" gives path "abc" and site "7".
        val flow = when (searchInfo.mode) {
            FilterMode.MODULE -> {
                val list = searchInfo.moduleInfo?.autoTypingUrl
                    ?.split("\\?".toRegex())
                val path = list?.getOrNull(0)?.replace("/", "")
                if (!path.isNullOrEmpty()) {
                    // 쿼리 부분의 '=' 뒤 값이 있으면 site 로 사용
                    list?.getOrNull(1)
                        ?.split("=")
                        ?.getOrNull(1)
                        ?.ifEmpty { null }
                        ?.let { site ->
                            param.put("site", site)
                        }
                    repository.loadModulePath(
                        path,
                        bridgeCallback.displayMall,
                        param
                    )
                } else {
                    // With no usable path the flow is null, so collect is skipped and onResult is
                    // never called for this query.
                    null
                }
            }

            else -> {
                repository.loadTopKeyword(bridgeCallback.displayMall, param)
            }
        }

        // collect suspends until the flow completes, forwarding each emitted resource in order.
        flow?.collect {
            onResult(it)
        }
    }

    fun loadInit(query: String, onSuccess: (ArrayList<HolderInfo>) -> Unit) {
        // This job is not stored in queryJob, so a later onQueryChanged call does not cancel it.
        scope.launch(Dispatchers.Default) {
            fetchAutoComplete(query) { result ->
                if (result.status == ResourceStatus.SUCCESS || result.status == ResourceStatus.ERROR)
                    onSuccess.invoke(keywordProcessor.procKeyword(query, result.data?.collection))
            }
        }
    }

    fun onQueryChanged(query: String, onSuccess: (ArrayList<HolderInfo>) -> Unit) {
        // Cancelling the previous job stops stale results from an older query reaching onSuccess.
        queryJob?.cancel()
        queryJob = scope.launch(Dispatchers.Default) {
            fetchAutoComplete(query) { result ->
                if (result.status == ResourceStatus.SUCCESS || result.status == ResourceStatus.ERROR)
                    onSuccess.invoke(keywordProcessor.procKeyword(query, result.data?.collection))
            }
        }
    }
}
