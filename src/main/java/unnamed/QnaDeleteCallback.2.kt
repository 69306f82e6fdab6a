package unnamed

import com.api.abcmm.GetCommonData
import com.minolio.feature.product.detail.data.datastore.ReqQnaDelRes
import com.minolio.feature.product.detail.data.entity.cmm.rq.qna.QnaDeleteResult
import kotlinx.coroutines.channels.ProducerScope

class QnaDeleteCallback(
    private val channel: ProducerScope<ApiResult<QnaDeleteResult>>
) : ApiRequestCallback<ReqQnaDelRes?, GetCommonData<QnaDeleteResult?>>() {

    override fun onResultSuccess(
        bCacheData: Boolean,
        request: ReqQnaDelRes?,
        response: GetCommonData<QnaDeleteResult?>?
    ) {
        // Success is sent even when the response or its data is null, so the result may carry
        // null. No other outcome is handled here.
        channel.offerSsg(ApiResult.Success(response?.data))
    }
}
