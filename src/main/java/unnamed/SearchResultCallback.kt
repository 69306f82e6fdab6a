/*
 * Bridges the search API's result callbacks onto a flow producer. A success is post-processed and
 * offered as Success, while a server error or a cancelled retry is offered as Error. Each callback
 * offers exactly one value.
 */
package unnamed

import com.api.abcmm.GetCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.search.result.data.datastore.ReqSearchResult
import com.minolio.feature.search.result.data.entity.SearchResultDiData
import kotlinx.coroutines.channels.ProducerScope
import unnamed.Resource as ApiResult

class SearchResultCallback(
    private val apiUrl: String?,
    private val displayMall: DisplayMall,
    private val params: RequestParams,
    private val producer: ProducerScope<ApiResult<SearchResultDiData?>>
) : ApiCallback<ReqSearchResult, GetCommonData<SearchResultDiData>> {
    override fun onResultSuccess(
        bCacheData: Boolean,
        request: ReqSearchResult?,
        response: GetCommonData<SearchResultDiData>?
    ) {
        // When metaYn is set, a meta event is logged with the original URL, mall and parameters
        // before the result is emitted.
        val isMetaYn = response?.data?.metaYn.isTrueY()

        if (isMetaYn) {
            MetaEventLogger.sendMeta(apiUrl, displayMall, params)
        }

        // Post-processing runs before the offer, so collectors receive data on which onAfterParsed
        // has already run.
        response?.data?.onAfterParsed()

        //ResultSuccess
        producer.offerSsg(
            ApiResult.Success(
                response?.data,
            )
        )
    }

    override fun onResultError(
        request: ReqSearchResult?,
        response: GetCommonData<SearchResultDiData>?
    ): Boolean {
        producer.offerSsg(
            ApiResult.Error(
                response?.data,
            )
        )
        return false
    }

    /**
     * A cancelled retry has no response, so its Error carries null.
     */
    override fun onRetryCancel() {
        // 전송 취소
        //ResultError
        producer.offerSsg(
            ApiResult.Error(
                null,
            )
        )

    }

}
