/*
 * Wraps two callback-based requests, a coupon download and an image-to-item mapping, as suspend
 * functions that return an ApiResponse. Each request method suspends with
 * suspendCancellableCoroutine. It then sends the request with the mall's site number and a
 * callback that holds the continuation. The callback resumes the coroutine with the response
 * converted by toDataResult on success, or with ApiResponse.failure on error. Request errors
 * therefore come back to the caller as values rather than exceptions.
 */
package unnamed

import com.api.abcmm.GetCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.product.detail.data.datastore.ReqCouponDown
import com.minolio.feature.product.detail.data.datastore.ReqImgAssoItem
import com.minolio.feature.product.detail.data.entity.cmm.CmmImgMappingItem
import com.minolio.feature.product.detail.data.entity.cmm.coupon.CouponDown
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import com.minolio.base.data.datastore.ApiRequest.RequestCallback

class CouponRepositoryImpl(
    private val displayMall: DisplayMall
) : CmptDetailDataSource {

    class CouponDownCallback(private val continuation: CancellableContinuation<ApiResponse<CouponDown>>)
        : RequestCallback<ReqCouponDown, GetCommonData<CouponDown>>() {

        override fun onResultError(request: ReqCouponDown, response: GetCommonData<CouponDown>?): Boolean {
            // A missing response or a missing message both become a failure with an empty message.
            continuation.resume(ApiResponse.failure(response?.msg?:""))
            return false
        }

        override fun onResultSuccess(
            bCacheData: Boolean,
            request: ReqCouponDown,
            response: GetCommonData<CouponDown>
        ) {
            continuation.resume(response.toDataResult())
        }
    }

    class ItemMappingCallback(private val continuation: CancellableContinuation<ApiResponse<CmmImgMappingItem>>)
        : RequestCallback<ReqImgAssoItem, GetCommonData<CmmImgMappingItem>>() {

        override fun onResultError(request: ReqImgAssoItem, response: GetCommonData<CmmImgMappingItem>?): Boolean {
            // Unlike the coupon callback, this failure carries no message and the return value is
            // left to the base class.
            continuation.resume(ApiResponse.failure())
            return super.onResultError(request, response)
        }

        override fun onResultSuccess(bCacheData: Boolean, request: ReqImgAssoItem, response: GetCommonData<CmmImgMappingItem>) {
            continuation.resume(response.toDataResult())
        }
    }

    override suspend fun requestCouponDown(couponUrl: String, params: RequestParams2): ApiResponse<CouponDown> {
        return suspendCancellableCoroutine {
            // The coroutine stays suspended until one of the callback's two result methods resumes
            // the continuation it was given.
            ReqCouponDown(couponUrl).send(BaseApiRequest.ViewSiteParam(displayMall.siteNo), params, CouponDownCallback(it))
        }
    }

    override suspend fun requestItemMapping(imgAssoUrl: String, params: RequestParams2): ApiResponse<CmmImgMappingItem> {
        return suspendCancellableCoroutine {
            // Uses the longer send overload, passing false, false and a trailing null along with
            // the same site and request parameters.
            ReqImgAssoItem(imgAssoUrl).send(BaseApiRequest.ViewSiteParam(displayMall.siteNo), params, false, false, ItemMappingCallback(it), null)
        }
    }

}
