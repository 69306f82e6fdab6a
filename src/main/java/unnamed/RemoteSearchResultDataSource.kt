/*
 * Turns the callback-based search request into a Flow of result states. Each collection runs a
 * callbackFlow on Dispatchers.IO, which sends the shared request with callbacks bound to that
 * flow's producer. For the combined search endpoint it also fires a keyword request. It then stays
 * suspended until the channel closes.
 */
package unnamed

import com.api.abcmm.GetCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.search.result.data.datastore.ReqSearchKeyword
import com.minolio.feature.search.result.data.datastore.ReqSearchResult
import com.minolio.feature.search.result.data.entity.SearchResultDiData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import unnamed.BaseApiRequest.MallRequestParams
import unnamed.Resource as ApiResult
import unnamed.AdminMenuPrefs as ToggleStore
import unnamed.SearchResultApi as SearchResultDataSource

class RemoteSearchResultDataSource : SearchResultDataSource {
    /**
     * One instance serves every call from this data source, and removeTask acts on this request
     * alone.
     */
    private val searchResultRequest = ReqSearchResult()
    /**
     * Created on first use, which happens only for the combined search endpoint with a non-empty
     * query.
     */
    private val keywordRequest by lazy { createKeywordRequest() }

    override fun removeTask() {
        searchResultRequest.removeTask()
    }

    override suspend fun reqSearchResult(
        apiUrl: String?,
        displayMall: DisplayMall,
        params: RequestParams
    ): Flow<ApiResult<SearchResultDiData?>?> {
        // Nothing is requested until collection, and each collector gets its own producer and
        // callbacks.
        return flow {
            val callbackFlow = callbackFlow {
                requestSearchResults(apiUrl, displayMall, params)
            }
            emitAll(callbackFlow)
        }.flowOn(Dispatchers.IO)
    }

    private fun createKeywordRequest(): ReqSearchKeyword = ReqSearchKeyword()

    private suspend fun ProducerScope<ApiResult<SearchResultDiData?>?>.requestSearchResults(
        apiUrl: String?,
        displayMall: DisplayMall,
        params: RequestParams
    ) {

        var apiCallback: ApiCallback<ReqSearchResult, GetCommonData<SearchResultDiData>>? =
            SearchResultCallback(apiUrl, displayMall, params, this)

        var netCallback: NetCallback<Any?>? = SearchResultNetCallback(this)

        searchResultRequest.also { sender ->
            val mallParams = MallRequestParams(displayMall.siteNo)

            // Locking the shared sender keeps the apiUrl assignment and its send together, so a
            // concurrent call cannot change the URL in between.
            synchronized(sender) {
                // API 호출 URL 설정. searchResultRequest 객체에 API URL을 설정합니다.
                sender.apiUrl = apiUrl ?: ""

                if (ToggleStore.getToggleState("DisplayMockUp")) {
                    sender.send(mallParams, params, false, true, apiCallback, netCallback)
                } else {
                    sender.send(mallParams, params, false, true, apiCallback, netCallback)
                }
            }
        }

        // The keyword request is sent without callbacks, so its outcome never reaches the flow.
        // The query parameter must be present for this endpoint.
        if (apiUrl == "api/searchAll/v2") {
            val searchKeyword = params.getString("query")
            if (searchKeyword!!.isNotEmpty()) {
                keywordRequest.also { sender ->
                    val mallParams = MallRequestParams(displayMall.siteNo)
                    sender.send(mallParams, RequestParams.create().apply {
                        put("siteNo", params.getString("siteNo"))
                        put("query", searchKeyword)
                    }, false, false, null, null)
                }
            }
        }

        // 채널이 닫히면 콜백 참조를 해제
        awaitClose {
            // Only these local references are dropped; anything the sender stored from send is not
            // touched here.
            apiCallback = null
            netCallback = null
        }
    }
}
