/*
 * Wraps the item-view requester in a Flow that runs the request on the IO dispatcher, and routes
 * both cancellation hooks to the requester's removeTask.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.product.detail.data.entity.detail.PDInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ItemViewRepository2(
    private val itemViewDataSource: ItemViewRequester2
) : TaskCanceller {

    /**
     * The flow is cold: each collection issues a fresh request and emits its single response.
     */
    suspend fun requestItemView(
        mall: DisplayMall,
        params: RequestParams?,
        isWish: Boolean = true
    ): Flow<ApiResponse<PDInfo>> = flow {
        emit(itemViewDataSource.requestItemView(mall, params, isWish))
    }.flowOn(Dispatchers.IO)

    /**
     * apiType is ignored, so this behaves exactly like removeTasks.
     */
    override fun cancel(apiType: String) {
        itemViewDataSource.removeTask()
    }

    override fun removeTasks() {
        itemViewDataSource.removeTask()
    }

}
