/*
 * Turns a callback-based deal item request into a suspend call that returns ApiResponse<DealInfo>.
 * One lazily built ReqDealItemViewNew is shared by every request and by removeTask. Each call
 * suspends on a cancellable continuation. The request's callbacks resume it: success converts the
 * response with toDataResult, while a result error or a cancelled retry resumes with a failure. A
 * network failure, reported through the wrapped failure callback, resumes with a "network"
 * failure.
 */
package unnamed

import com.api.abcmm.GetCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.product.detail.data.datastore.ReqDealItemViewNew
import com.minolio.feature.product.detail.data.entity.deal.DealInfo
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import com.minolio.base.data.datastore.ApiRequest.RequestCallback

class DealItemRepositoryImpl : DealItemRepository {

    /**
     * Built on first use, so calling removeTask before any request creates the request object only
     * to remove its task.
     */
    private val dealItemRequest by lazy { createDealItemRequest() }

    override fun removeTask() {
        dealItemRequest.removeTask()
    }

    /**
     * showRetryDialog is passed through to the request unchanged and decides whether a retry
     * prompt can appear, which is how onRetryCancel can be reached.
     */
    override suspend fun requestDealItemView(
        displayMall: DisplayMall,
        params: RequestParams2?,
        showRetryDialog : Boolean,
    ) : ApiResponse<DealInfo> =

        suspendCancellableCoroutine { continuation ->
            dealItemRequest.send(
                BaseApiRequest.ViewSiteParam(displayMall.siteNo),
                params,
                true,
                showRetryDialog,
                DealItemResultCallback(continuation),
                getCommonNetCallback(
                    DealItemFailureCallback(continuation)
                )
            )
        }

// internal functions ---------------------------------------------------------------------------
    private fun createDealItemRequest() = ReqDealItemViewNew()


    private class DealItemResultCallback(private val continuation: CancellableContinuation<ApiResponse<DealInfo>>)
        : RequestCallback<ReqDealItemViewNew, GetCommonData<DealInfo>>() {

        override fun onResultSuccess(
            bCacheData: Boolean,
            request: ReqDealItemViewNew?,
            response: GetCommonData<DealInfo>
        ) {
            continuation.resume(response.toDataResult())
        }

        // When the response or its msg is null, the failure carries an empty message. The Boolean
        // returned comes from the base class, not from this override.
        override fun onResultError(request: ReqDealItemViewNew?, response: GetCommonData<DealInfo>?): Boolean {
            val errorMessage = response?.msg ?: ""
            continuation.resume(ApiResponse.failure(errorMessage))
            return super.onResultError(request, response)
        }

        // The user closed the retry prompt, so the caller gets a failure with no message before
        // the base handling runs.
        override fun onRetryCancel() {
            continuation.resume(ApiResponse.failure())
            super.onRetryCancel()
        }
    }

    /**
     * A function object handed to getCommonNetCallback and invoked when the network step fails.
     */
    private class DealItemFailureCallback(
        private val continuation: CancellableContinuation<ApiResponse<DealInfo>>,
    ) : () -> Unit {
        override fun invoke() {
            continuation.resume(ApiResponse.failure("network"))
        }
    }
}
