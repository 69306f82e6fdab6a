/*
 * Declares a suspending request for a deal's option list by DisplayMall and optional
 * RequestParams, plus task removal.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.product.detail.data.entity.deal.DealItemOptionFrebieList

interface DealOptionService : TaskRemover {
    suspend fun requestDealOption(
        displayMall: DisplayMall,
        params: RequestParams?
    ): ApiResponse<DealItemOptionFrebieList>
    override fun removeTask()
}
