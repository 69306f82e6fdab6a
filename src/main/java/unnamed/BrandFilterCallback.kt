/*
 * Turns the result callbacks of a brand filter request into ApiResult values sent through the
 * given producer scope, so whoever collects that scope's flow receives each outcome as a flow
 * item.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.minolio.feature.filter.detail.brand.data.datastore.ReqFilterDetailBrandFrontApi
import com.minolio.feature.filter.detail.client.data.entity.FilterDetailDiData
import kotlinx.coroutines.channels.ProducerScope
import unnamed.Resource as ApiResult

class BrandFilterCallback(
    private val producerScope: ProducerScope<ApiResult<FilterDetailDiData>>
) : ApiCallback<ReqFilterDetailBrandFrontApi, GetFrontCommonData<FilterDetailDiData?>?> {
    override fun onRetryCancel() {
        // A cancelled retry has no response to report, so an Error with null data is sent.
        producerScope.offerSsg(ApiResult.Error(null))
    }

    override fun onResultError(
        request: ReqFilterDetailBrandFrontApi,
        response: GetFrontCommonData<FilterDetailDiData?>?
    ): Boolean {
        // The response data goes into the Error, and it is null when the response itself is null.
        producerScope.offerSsg(ApiResult.Error(response?.data))
        // The Boolean goes back to whoever invokes this hook, and this class always answers false.
        return false
    }

    override fun onResultSuccess(
        bCacheData: Boolean,
        request: ReqFilterDetailBrandFrontApi,
        response: GetFrontCommonData<FilterDetailDiData?>?
    ) {
        // bCacheData is ignored, so cached and fresh responses both become a Success with possibly
        // null data.
        producerScope.offerSsg(ApiResult.Success(response?.data))
    }
}
