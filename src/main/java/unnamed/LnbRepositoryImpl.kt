/*
 * Serves vertical LNB data by passing calls to VerticalLnbService. loadApi returns a cold flow
 * that re-emits the service's flow, or completes empty if the service returns null.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.verticalstore.data.entity.lnb.VerticalLnbDiData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import unnamed.Resource as ApiResult

class LnbRepositoryImpl(
    private val source: VerticalLnbService
) : VerticalLnbDataSource {

    /**
     * apiType is ignored, so this clears the service's task the same way removeTasks does.
     */
    override fun cancel(apiType: String) {
        source.removeTask()
    }

    override suspend fun loadApi(
        mall: DisplayMall,
        requestParams: RequestParams
    ): Flow<ApiResult<VerticalLnbDiData>> = flow {
        source.reqVerticalLnb(mall, requestParams)?.let { emitAll(it) }
    }

    override fun removeTasks() {
        source.removeTask()
    }
}
