/*
 * Forwards a successful photo review response into the producer channel, so the callback-based
 * request in RemoteReviewDataSource can be collected as a Flow.
 */
package unnamed

import com.api.abcmm.GetCommonData
import com.minolio.feature.product.detail.data.datastore.ReqImgReviewAll
import com.minolio.feature.product.detail.data.entity.cmm.rq.review.ImgReviewBaseData
import kotlinx.coroutines.channels.ProducerScope
import unnamed.Resource as ApiResult
import unnamed.ApiCallback.ApiRequestCallback

/**
 * 사진 한줄평
 */
internal class PhotoReviewCallback(
    private val scope: ProducerScope<ApiResult<ImgReviewBaseData>>
) : ApiRequestCallback<ReqImgReviewAll, GetCommonData<ImgReviewBaseData>>() {
    override fun onResultSuccess(
        bCacheData: Boolean,
        request: ReqImgReviewAll?,
        response: GetCommonData<ImgReviewBaseData>?,
    ) {
        // The payload is response?.data, so a null response or null data still arrives as a
        // Success carrying null.
        scope.offerSsg(ApiResult.Success(response?.data))
    }
}
