/*
 * Wraps a callback-based coupon issue request in a suspending call that returns a message string.
 * requestCoupon starts a ReqCouponIssue, stores it in activeTask so that cancel can remove it, and
 * suspends until CouponIssueCallback resumes the coroutine. The success path and the error path
 * both go through the same handler, so the caller gets a message either way and cannot tell the
 * two apart.
 */
package unnamed

import com.api.abcmm.result.CloudApiResult
import com.melvetix.data.DisplayMall
import com.milelia.bottom.data.entity.CouponResult
import com.milelia.bottom.data.request.ReqCouponIssue
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import com.minolio.base.data.datastore.ApiRequest as ApiResultListener

class CouponIssueHelper {

    /**
     * Holds only the most recently started request. Each requestCoupon call overwrites it, so
     * cancel acts on the latest request only.
     */
    private var activeTask: BaseApiRequest<*>? = null

    /**
     * Returns null when neither the result code nor the response carries a message.
     */
    suspend fun requestCoupon(displayMall: DisplayMall, params: RequestParams2): String? {
        // 쿠폰발급요청
        return suspendCancellableCoroutine { continuation ->
            ReqCouponIssue()
                    .also { request ->
                        request.send(BaseApiRequest.ViewSiteParam(displayMall.siteNo), params, CouponIssueCallback(continuation))
                    }
                    .also { activeTask = it }
        }

    }

    fun cancel() {
        activeTask?.removeTask()
    }

    private class CouponIssueCallback(private val continuation: CancellableContinuation<String?>) :
            ApiResultListener.RequestCallback<ReqCouponIssue, CloudApiResult<CouponResult?>>() {

        override fun onResultError(request: ReqCouponIssue, httpApiResult: CloudApiResult<CouponResult?>?): Boolean {

            return handleResponse(httpApiResult)
        }

        override fun onResultSuccess(bCacheData: Boolean, request: ReqCouponIssue, result: CloudApiResult<CouponResult?>?) {

            handleResponse(result)
        }

        /**
         * Picks the message in this order: the string resource mapped from resultCode, then
         * data.resultMsg, then result.msg. For example, an unmapped code with a null resultMsg
         * yields result.msg. It returns false to onResultError.
         */
        private fun handleResponse(result: CloudApiResult<CouponResult?>?): Boolean {

            // 결과코드 메시지 -> 서버 결과 메시지 -> 응답 메시지 순으로 사용
            val rtnMsg = result?.data?.resultCode?.let { CouponResult.ResultMsg.findMessage(it) }
                    ?.let { resId -> ResourceUtil.getString(resId) }
                    ?: result?.data?.resultMsg
                    ?: result?.msg

            continuation.resume(rtnMsg)

            return false
        }
    }
}
