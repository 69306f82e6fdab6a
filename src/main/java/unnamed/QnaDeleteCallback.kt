/*
 * Relays a successful QnA delete response into a coroutine producer channel as a Resource.Success
 * that carries the response data, which may be null. Only the success hook is overridden, so
 * errors are left to the base ApiRequestCallback.
 */
package unnamed

import com.api.abcmm.GetCommonData
import com.minolio.feature.product.detail.data.datastore.ReqQnaDelRes
import com.minolio.feature.product.detail.data.entity.cmm.rq.qna.QnaDeleteResult
import kotlinx.coroutines.channels.ProducerScope
import unnamed.Resource as ApiResult

class QnaDeleteCallback(
    private val producer: ProducerScope<ApiResult<QnaDeleteResult>>
) : ApiCallback.ApiRequestCallback<ReqQnaDelRes, GetCommonData<QnaDeleteResult>>() {
    override fun onResultSuccess(
        bCacheData: Boolean,
        request: ReqQnaDelRes,
        commonData: GetCommonData<QnaDeleteResult>?
    ) {
        ChannelUtil.offerSsg(producer, ApiResult.Success<QnaDeleteResult>(commonData?.data))
    }
}
