package unnamed

import com.minolio.feature.search.home.autocomplete.data.datastore.ReqAutoTopKeyword
import com.minolio.feature.search.home.autocomplete.data.entity.AutoSearchEngineDiData
import com.minolio.feature.search.home.autocomplete.data.entity.AutoSearchEngineResult
import kotlinx.coroutines.channels.ProducerScope
import unnamed.Resource as ApiResult

class SearchResultCallback(
    private val ccfCoroutineScope: ProducerScope<ApiResult<AutoSearchEngineDiData>>,
) : RequestCallback<ReqAutoTopKeyword, AutoSearchEngineResult> {
    /**
     * Cancelling the retry reports an Error without data, like a network failure.
     */
    override fun onRetryCancel() {
        ccfCoroutineScope.offerSsg(ApiResult.Error(null))
    }

    /**
     * The Error carries the response data if there is any, or null when no response arrived.
     */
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
