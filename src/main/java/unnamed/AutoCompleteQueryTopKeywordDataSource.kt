/*
 * Turns a callback-based top-keyword request into a cold Flow of ApiResult values. Each collection
 * of reqTopKeyword builds a callbackFlow whose producer hands a SearchResultCallback and a
 * NetworkCallback, both bound to the same channel, to one shared ReqAutoTopKeyword, then suspends
 * in awaitClose. The callbacks push loading, success and error results into the channel, and the
 * network callback's finish closes it, which ends the flow. Cancelling a collector runs
 * awaitClose, which removes the task captured for that collection.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.search.home.autocomplete.data.datastore.ReqAutoTopKeyword
import com.minolio.feature.search.home.autocomplete.data.entity.AutoSearchEngineDiData
import com.minolio.feature.search.home.autocomplete.data.entity.AutoSearchEngineResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import unnamed.Resource as ApiResult
import unnamed.AdminMenuPrefs as ToggleStore

class AutoCompleteQueryTopKeywordDataSource : AutoSearchKeywordSource {
    /**
     * Shared by every collection of reqTopKeyword and by removeTask.
     */
    private val autoCompleteRequest: ReqAutoTopKeyword = ReqAutoTopKeyword()

    private suspend fun ProducerScope<ApiResult<AutoSearchEngineDiData>>.collectTopKeywords(
        displayMall: DisplayMall,
        params: RequestParams,
    ) {
        // These are nullable vars so that awaitClose can drop them, and this collection's request
        // with them.
        var topKeywordResultRef: SearchResultCallback? = SearchResultCallback(this)
        var networkCallbackRef: NetworkCallback? = NetworkCallback(this)

        // Only the mall's siteNo is passed on in the mall parameters.
        val mallParams = ApiRequestSender.MallRequestParams(displayMall.siteNo)

        if (ToggleStore.getToggleState("DisplayMockUp")) {
            autoCompleteRequest.send(
                mallParams,
                params,
                false,
                false,
                topKeywordResultRef,
                networkCallbackRef
            )
        } else {
            autoCompleteRequest.send(
                mallParams,
                params,
                false,
                false,
                topKeywordResultRef,
                networkCallbackRef
            )
        }

        // Captured right after send, so the close block below removes this collection's task even
        // if the shared request is used again later.
        val ownTask = autoCompleteRequest.mNetTask
        // Drop the callback references once the channel closes
        awaitClose {
            // If send left no task, nothing is removed here.
            ownTask?.remove()
            topKeywordResultRef = null
            networkCallbackRef = null
        }
    }

    /**
     * Cancelling a collector does not call this; it removes only that collection's own request.
     */
    override fun removeTask() {
        autoCompleteRequest.removeTask()
    }

    /**
     * Nothing is sent until the flow is collected, and each collection sends its own request;
     * flowOn moves the producer, send included, onto Dispatchers.IO.
     */
    override suspend fun reqTopKeyword(
        displayMall: DisplayMall,
        params: RequestParams
    ): Flow<ApiResult<AutoSearchEngineDiData>> = flow {
        emitAll(
            callbackFlow {
                collectTopKeywords(displayMall, params)
            }
        )
    }.flowOn(Dispatchers.IO)

    /**
     * Maps the request's result outcomes into the producer's channel; success and error both pass
     * the response data, which becomes null when the response itself is null.
     */
    class SearchResultCallback(
        private val ccfCoroutineScope: ProducerScope<ApiResult<AutoSearchEngineDiData>>,
    ) : RequestCallback<ReqAutoTopKeyword, AutoSearchEngineResult> {
        override fun onRetryCancel() {
            // A cancelled retry is reported as an error that carries no data.
            ccfCoroutineScope.offerSsg(ApiResult.Error(null))
        }

        override fun onResultError(
            request: ReqAutoTopKeyword?,
            response: AutoSearchEngineResult?
        ): Boolean {
            ccfCoroutineScope.offerSsg(ApiResult.Error(response?.data))
            return false
        }

        override fun onResultSuccess(
            bCacheData: Boolean,
            request: ReqAutoTopKeyword?,
            response: AutoSearchEngineResult?
        ) {
            ccfCoroutineScope.offerSsg(ApiResult.Success(response?.data))
        }
    }
}
