/*
 * Declares a cancellable requester that fetches item market data for a display mall as a nullable
 * flow of resources.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.product.detail.data.entity.cmm.itemmarket.GetItemMarket

interface ItemMarketRequester : TaskCanceller {
    suspend fun reqItemMarket(displayMall: DisplayMall, params: RequestParams2): CollectableFlow<Resource<GetItemMarket>>?
    override fun cancel(key: String)
    override fun removeTasks()
}
