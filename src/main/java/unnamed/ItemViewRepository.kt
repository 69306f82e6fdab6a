/*
 * Wraps the item-view requester as a cold flow. Each collection makes one request, emits its
 * result once, and runs upstream on the IO dispatcher.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.product.detail.data.entity.detail.PDInfo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class ItemViewRepository(private val itemViewDataSource: ItemViewRequester) : TaskCanceller {
    suspend fun requestItemView(mall: DisplayMall, requestParams: RequestParams2?, control: Boolean = true)
            = flow { emit(itemViewDataSource.requestItemView(mall, requestParams, control)) }
        .flowOn(Dispatchers.IO)

    /**
     * Both cancel paths ignore the API type and clear the requester's task.
     */
    override fun cancel(apiType: String) = itemViewDataSource.removeTask()
    override fun removeTasks() = itemViewDataSource.removeTask()
}
