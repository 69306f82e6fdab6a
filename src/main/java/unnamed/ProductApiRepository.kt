/*
 * Adapts the callback-based product-detail requests into suspend functions. Each method sends its
 * request for the mall's site number and suspends. A per-request callback then resumes the
 * coroutine with the response converted by toDataResult. The callbacks override only the success
 * hook, so the suspend call returns once that hook runs with a response.
 */
package unnamed

import com.api.abcmm.GetCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.product.detail.data.datastore.ReqCouponDown
import com.minolio.feature.product.detail.data.datastore.ReqImgAssoItem
import com.minolio.feature.product.detail.data.entity.cmm.CmmImgMappingItem
import com.minolio.feature.product.detail.data.entity.cmm.coupon.CouponDown
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import com.minolio.base.data.datastore.ApiRequest.RequestCallback

/**
 * 상품상세 API Repository
 */
class ProductApiRepository constructor(private val displayMall: DisplayMall) : CmmProductRepository {

    /**
     * Bound to a single continuation, so each instance serves exactly one coupon request.
     */
    class CouponDownCallback(private val continuation: CancellableContinuation<ApiResponse<CouponDown>>):
        RequestCallback<ReqCouponDown, GetCommonData<CouponDown>>() {
        override fun onResultSuccess(bCacheData: Boolean, request: ReqCouponDown?, response: GetCommonData<CouponDown>) {
            // The converted response becomes the return value of requestCouponDown.
            continuation.resume(response.toDataResult())
        }
    }

    /**
     * Serves requestImgTagMapping. Its body is the same as ItemMappingCallback's, and the two are
     * kept as separate types per call.
     */
    class ImgTagMappingCallback(private val continuation: CancellableContinuation<ApiResponse<CmmImgMappingItem>>):
        RequestCallback<ReqImgAssoItem, GetCommonData<CmmImgMappingItem>>() {
        override fun onResultSuccess(
            bCacheData: Boolean,
            request: ReqImgAssoItem?,
            response: GetCommonData<CmmImgMappingItem>
        ) {
            continuation.resume(response.toDataResult())
        }
    }

    /**
     * Serves requestItemMapping with the same request and response types as the image-tag
     * callback.
     */
    class ItemMappingCallback(private val continuation: CancellableContinuation<ApiResponse<CmmImgMappingItem>>):
        RequestCallback<ReqImgAssoItem, GetCommonData<CmmImgMappingItem>>() {
        override fun onResultSuccess(
            bCacheData: Boolean,
            request: ReqImgAssoItem?,
            response: GetCommonData<CmmImgMappingItem>
        ) {
            continuation.resume(response.toDataResult())
        }
    }

    /**
     * The site number is read from displayMall each time, so it follows the mall this repository
     * was built with.
     */
    override suspend fun requestCouponDown(couponUrl: String, params: RequestParams): ApiResponse<CouponDown> {
        // Suspends until CouponDownCallback resumes the continuation.
        return suspendCancellableCoroutine { continuation ->
            ReqCouponDown(couponUrl)
                .send(BaseApiRequest.ViewSiteParam(displayMall.siteNo),
                    params,
                    CouponDownCallback(continuation))
        }
    }

    /**
     * Sends ReqImgAssoItem with the two false flags and a null last argument. Only the callback
     * class differs from requestItemMapping.
     */
    override suspend fun requestImgTagMapping(imgAssoUrl: String, params: RequestParams): ApiResponse<CmmImgMappingItem> {
        return suspendCancellableCoroutine { continuation ->
            ReqImgAssoItem(imgAssoUrl)
                .send(BaseApiRequest.ViewSiteParam(displayMall.siteNo),
                    params,
                    false,
                    false,
                    ImgTagMappingCallback(continuation),
                    null)
        }
    }

    /**
     * Same request and arguments as requestImgTagMapping, resumed through ItemMappingCallback.
     */
    override suspend fun requestItemMapping(imgAssoUrl: String, params: RequestParams): ApiResponse<CmmImgMappingItem> {
        return suspendCancellableCoroutine { continuation ->
            ReqImgAssoItem(imgAssoUrl)
                .send(BaseApiRequest.ViewSiteParam(displayMall.siteNo),
                    params,
                    false,
                    false,
                    ItemMappingCallback(continuation),
                    null)
        }
    }
}
