package unnamed

import com.api.abcmm.GetCommonData
import com.minolio.feature.product.detail.data.datastore.ReqQnaSetSecret
import com.minolio.feature.product.detail.data.entity.cmm.rq.qna.QnaSetSecretResult
import kotlinx.coroutines.channels.ProducerScope

class QnaSetSecretCallback(
    private val channel: ProducerScope<ApiResult<QnaSetSecretResult>>
) : ApiRequestCallback<ReqQnaSetSecret?, GetCommonData<QnaSetSecretResult?>>() {

    override fun onResultSuccess(
        bCacheData: Boolean,
        request: ReqQnaSetSecret?,
        response: GetCommonData<QnaSetSecretResult?>?
    ) {
        // Success is sent even when the response or its data is null, so the result may carry
        // null. No other outcome is handled in this class.
        channel.offerSsg(ApiResult.Success(response?.data))
    }
}
