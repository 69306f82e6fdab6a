/*
 * Passes item market requests to one ItemMarketTask and re-emits its flow inside a new flow.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.product.detail.data.entity.cmm.itemmarket.GetItemMarket
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class ItemMarketRepository(private val dataSource: ItemMarketTask) : ItemMarketRequester {
    /**
     * apiType is not read, so every cancel removes the data source's task, the same as
     * removeTasks.
     */
    override fun cancel(apiType: String) {
        dataSource.removeTask()
    }

    override fun removeTasks() {
        dataSource.removeTask()
    }

    override suspend fun reqItemMarket(mall: DisplayMall, params: RequestParams): Flow<Resource<GetItemMarket>> = flow {
        emitAll(dataSource.reqItemMarket(mall, params))
    }
}
