/*
 * Wraps a single DealItemRepository request in a Flow that emits exactly one ApiResponse and runs
 * on the IO dispatcher. Cancellation through either TaskCanceller method is forwarded to that data
 * source's removeTask.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.product.detail.data.entity.deal.DealInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class DealItemViewRepository(private val itemViewDataSource: DealItemRepository) : TaskCanceller {
    /**
     * apiType is ignored, so this behaves the same as removeTasks.
     */
    override fun cancel(apiType: String) {
        itemViewDataSource.removeTask()
    }

    override fun removeTasks() {
        itemViewDataSource.removeTask()
    }

    suspend fun requestDealItemView(
        mall: DisplayMall, params: RequestParams2?, useCache: Boolean = true
    ): Flow<ApiResponse<DealInfo>> = flow {
        emit(itemViewDataSource.requestDealItemView(mall, params, useCache))
    }.flowOn(Dispatchers.IO)
}
