/*
 * Passes cancellation, task removal and mall data requests to a repository it owns, and wraps each
 * request in a new flow that re-emits every repository result.
 */
package unnamed

import com.api.obsano.data.entity.GnbMallDiData
import com.melvetix.data.DisplayMall

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class GnbMallDataSource : GnbMallDataService {

    private val remoteDataSource = GnbMallRepository()

    override fun cancel(apiType: String) {
        remoteDataSource.cancel(apiType)
    }

    override fun removeTasks() {
        remoteDataSource.removeTasks()
    }

    override suspend fun reqGnbMallData(
        displayMall: DisplayMall,
        params: RequestParams,
    ): Flow<Resource<GnbMallDiData>> = flow {
        // The repository is called only when the returned flow is collected.
        emitAll(remoteDataSource.reqGnbMallData(displayMall, params))
    }
}
