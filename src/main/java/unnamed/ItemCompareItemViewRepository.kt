/*
 * Wraps a remote item view source for the item compare screen, re-emitting its PDInfo flow and
 * routing both cancel paths to the source's removeTask.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.product.detail.data.entity.detail.PDInfo
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class ItemCompareItemViewRepository(
    private val source: RemoteItemViewSource
) : TaskCanceller {

    /**
     * The apiType is ignored; any cancel removes the source's task.
     */
    override fun cancel(apiType: String) {
        source.removeTask()
    }

    suspend fun loadApi(
        displayMall: DisplayMall,
        requestParams: RequestParams
    ): Flow<Resource<PDInfo>> = flow {
        emitAll(source.requestItemView(displayMall, requestParams))
    }

    // TaskCanceller implementations
    override fun removeTasks() {
        source.removeTask()
    }

}
