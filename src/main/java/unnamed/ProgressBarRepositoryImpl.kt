/*
 * Implements the progress bar repository over a single data source. reqProgressBar re-emits the
 * source's flow from inside a cold flow builder, so the request starts only when the flow is
 * collected.
 */
package unnamed

import com.minolio.feature.product.unit.progressbar.service.entity.ProgressBarDiData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import unnamed.Resource as ApiResult
import unnamed.ProgressBarApi as ProgressBarDataSource
import unnamed.ProgressBarService as ProgressBarRepository

class ProgressBarRepositoryImpl(
    private val mainDataSource: ProgressBarDataSource,
) : ProgressBarRepository {

    /**
     * apiType is ignored: with only one source, any name removes the same task that removeTasks
     * removes.
     */
    override fun cancel(apiType: String) {
        mainDataSource.removeTask()
    }

    override fun removeTasks() {
        mainDataSource.removeTask()
    }

    override suspend fun reqProgressBar(id: String, code: String): Flow<ApiResult<ProgressBarDiData>> = flow {
        emitAll(mainDataSource.reqProgressBar(id, code))
    }
}
