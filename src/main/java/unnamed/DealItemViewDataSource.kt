/*
 * Fetches deal item data by turning a callback-based CDN request into a suspend call that returns
 * an ApiResponse of DealInfo. One request object is created lazily and reused for every call and
 * for removeTask, so removal acts on the same instance that sent the requests.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.product.detail.data.datastore.config.ReqCdnProdFullCase
import com.minolio.feature.product.detail.data.entity.deal.DealInfo
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 딜 상품 view
 */
class DealItemViewDataSource : DealItemRepository {
    private val lazyRequest = lazy { createRequest() }

    private fun getRequest() = lazyRequest.value

    private fun createRequest(): ReqCdnProdFullCase {
        return ReqCdnProdFullCase(CollectionType.DealItemView.key)
    }

    /**
     * Calling this before any request still creates the request through the lazy, since getRequest
     * always reads its value.
     */
    override fun removeTask() = getRequest().removeTask()

    override suspend fun requestDealItemView(
        displayMall: DisplayMall,
        params: RequestParams?,
        showRetryDialog: Boolean
    ): ApiResponse<DealInfo> = suspendCancellableCoroutine { continuation ->
        val request = getRequest()
        val requestParam = ViewSiteParam(displayMall.siteNo)

        val callback = getCommonNetCallback(
            error = DealItemViewFailureCallback(continuation)
        )

        // Always sent with the CDN flag on, and showRetryDialog is passed as the retry dialog flag.
        request.send(
            requestParam,
            params,
            true,
            showRetryDialog,
            DealItemViewResponseCallback(continuation),
            callback
        )
    }
}
