/*
 * Exposes the LNB request as a cold flow that forwards every value from the data source's flow,
 * with the upstream work on the IO dispatcher. Both task-removal calls go to the data source's
 * removeTask.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.brandstore.template.baroquick.lnb.data.entity.BaroQuickLnbDiData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class BaroQuickLnbRepositoryImpl(
    private val dataSource: BaroQuickLnbDataSource
) : BaroQuickLnbApi {

    override suspend fun reqBaroQuickLnb(
        displayMall: DisplayMall,
        param: RequestParams2
    ): Flow<Resource<BaroQuickLnbDiData>> {
        return flow {
            // Runs only when the flow is collected, so each collection issues a new request.
            val user = dataSource.reqBaroQuickLnb(displayMall, param)
            emitAll(user)
        }.flowOn(Dispatchers.IO)
    }

    override fun removeTasks() {
        dataSource.removeTask()
    }

    override fun cancel(apiType: String) {
        dataSource.removeTask()
    }
}
