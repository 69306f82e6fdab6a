/*
 * Streams the front test URL response from its data source on the IO dispatcher. Both cancel paths
 * only clear the data source's task, whatever apiType is given.
 */
package unnamed

import com.admin.feature.front.data.entity.FrontTestData
import unnamed.TaskCanceller as CancelableRepository

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class FrontTestUrlRepository(
    private val datasource: FrontTestUrlSource

) : CancelableRepository {

    suspend fun loadApi(): Flow<Resource<FrontTestData?>> = flow<Resource<FrontTestData?>> {
        emitAll(datasource.reqFrontTestUrl())
    }.flowOn(Dispatchers.IO)

    override fun cancel(apiType: String) {
        datasource.removeTask()
    }

    override fun removeTasks() {
        datasource.removeTask()
    }
}
