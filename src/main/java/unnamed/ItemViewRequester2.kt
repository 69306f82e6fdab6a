/*
 * Fetches product detail data for a display mall and turns the callback-based network request into
 * a suspending call. requestItemView sends one request through a lazily created ReqCmptItemDesc
 * and resumes the coroutine from whichever callback fires: success, server error, retry cancel or
 * network failure, each mapped to an ApiResponse. removeTask passes cancellation of the pending
 * task to that same request object.
 */
package unnamed

import com.api.abcmm.GetCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.product.detail.data.datastore.ReqCmptItemDesc
import com.minolio.feature.product.detail.data.entity.detail.PDInfo
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import com.minolio.base.data.datastore.ApiRequest as NetRequest

/**
 * Repository 인터페이스를 구현한 상품 상세 조회 클래스
 *
 */
class ItemViewRequester2 : ItemViewRequester {

    private val itemDesc by lazy { ReqCmptItemDesc() }

    override suspend fun requestItemView(
        displayMall: DisplayMall,
        params: RequestParams?,
        showRetryDialog: Boolean
    ): ApiResponse<PDInfo> {
        // Every callback resumes the same continuation, and resuming a cancellable continuation a
        // second time throws, so only one of these paths may fire per request.
        return suspendCancellableCoroutine { cont ->
            itemDesc.send(
                NetRequest.ViewSiteParam(displayMall.siteNo),
                params,
                true,
                showRetryDialog,
                object : NetRequest.RequestCallback<ReqCmptItemDesc, GetCommonData<PDInfo?>?>() {
                    override fun onRetryCancel() {
                        cont.resume(ApiResponse.failure())
                        super.onRetryCancel()
                    }

                    override fun onResultError(request: ReqCmptItemDesc, response: GetCommonData<PDInfo?>?): Boolean {
                        // A missing response or message gives a failure with an empty message
                        // string.
                        cont.resume(ApiResponse.failure(response?.msg ?: ""))
                        return super.onResultError(request, response)
                    }

                    override fun onResultSuccess(bCacheData: Boolean, request: ReqCmptItemDesc, response: GetCommonData<PDInfo?>?) {
                        cont.resume(response.toDataResult())
                    }

                },
                getCommonNetCallback {
                    cont.resume(ApiResponse.failure("network"))
                }
            )
        }
    }

    override fun removeTask() {
        itemDesc.removeTask()
    }
}
