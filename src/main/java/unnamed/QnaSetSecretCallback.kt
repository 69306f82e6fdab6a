/*
 * Relays a successful QnA mark-as-secret response into a coroutine producer channel as a
 * Resource.Success that wraps the response data, which may be null. Only success is handled here,
 * so error paths fall back to the base ApiRequestCallback.
 */
package unnamed

import com.api.abcmm.GetCommonData
import com.minolio.feature.product.detail.data.datastore.ReqQnaSetSecret
import com.minolio.feature.product.detail.data.entity.cmm.rq.qna.QnaSetSecretResult
import kotlinx.coroutines.channels.ProducerScope
import unnamed.Resource as ApiResult

class QnaSetSecretCallback(
    private val producer: ProducerScope<ApiResult<QnaSetSecretResult>>
) : ApiCallback.ApiRequestCallback<ReqQnaSetSecret, GetCommonData<QnaSetSecretResult>>() {
    override fun onResultSuccess(
        bCacheData: Boolean,
        request: ReqQnaSetSecret,
        commonData: GetCommonData<QnaSetSecretResult>?
    ) {
        ChannelUtil.offerSsg(producer, ApiResult.Success<QnaSetSecretResult>(commonData?.data))
    }
}
