package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.product.detail.data.entity.deal.DealInfo

/**
 * Source of the deal item view (딜 상품 view) data: the live API or, in test builds, the CDN full
 * case data.
 */
interface DealItemRepository {
    /** Cancels the request this source has in flight. */
    fun removeTask()

    /**
     * Requests the deal item view of [displayMall]. [showRetryDialog] shows the retry dialog on a
     * failed request.
     */
    suspend fun requestDealItemView(
        displayMall: DisplayMall,
        params: RequestParams2?,
        showRetryDialog: Boolean,
    ): ApiResponse<DealInfo>
}
