/*
 * Wraps a remote data source. loadApi returns a cold flow that calls reqUrlTestCase and re-emits
 * its results only when collected. Both cancel paths call the source's removeTask.
 */
package unnamed

import com.admin.feature.urltest.data.entity.UrlTestCaseDiData
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class UrlTestCaseRepository(
    private val source: RemoteUrlTestCaseDataSource
): TaskCanceller {

    suspend fun loadApi(): Flow<Resource<UrlTestCaseDiData>> {
        return flow{
            emitAll(source.reqUrlTestCase())
        }
    }

    override fun removeTasks() {
        source.removeTask()
    }

    override fun cancel(apiType: String) {
        source.removeTask()
    }
}
