/*
 * Requests item market data for a display mall as a collectable flow of resources, and can remove
 * its task.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.product.detail.data.entity.cmm.itemmarket.GetItemMarket

interface ItemMarketTask : TaskRemover {

    override fun removeTask()

    suspend fun reqItemMarket(
        displayMall: DisplayMall,
        params: RequestParams2
    ): CollectableFlow<Resource<GetItemMarket>>

}
