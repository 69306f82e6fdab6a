/*
 * Forwards memo search results into the producer scope. A success becomes Success(response), an
 * error result becomes Error carrying the response, and a cancelled retry becomes Error with a
 * null payload.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.minolio.feature.nontemplate.memo.data.entity.MemoSearchData
import com.minolio.feature.nontemplate.memo.model.datastore.search.ReqMemoSearch
import kotlinx.coroutines.channels.ProducerScope
import unnamed.Resource as ApiResult

/**
 * 메모 검색 결과 콜백
 */
class MemoSearchResultCallback(
    private val producerScope: ProducerScope<ApiResult<GetFrontCommonData<MemoSearchData>>>
) : RequestCallback.Adapter<ReqMemoSearch, GetFrontCommonData<MemoSearchData>>() {
    /**
     * bCacheData is ignored, so cached and fresh responses both emit the same Success.
     */
    override fun onResultSuccess(
        bCacheData: Boolean,
        request: ReqMemoSearch,
        response: GetFrontCommonData<MemoSearchData>
    ) {
        producerScope.offerSsg(ApiResult.Success(response))
    }

    override fun onResultError(request: ReqMemoSearch, response: GetFrontCommonData<MemoSearchData>): Boolean {
        producerScope.offerSsg(ApiResult.Error(response))
        return false
    }

    override fun onRetryCancel() {
        producerScope.offerSsg(ApiResult.Error<GetFrontCommonData<MemoSearchData>>(null))
    }
}
