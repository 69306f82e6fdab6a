/*
 * Passes every call to the wrapped GnbMallDataService. For data requests, the delegate call and
 * the collection of its flow run on Dispatchers.IO through flowOn.
 */
package unnamed

import com.api.obsano.data.entity.GnbMallDiData
import com.melvetix.data.DisplayMall
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

internal class GnbMallRepository2(
    private val mallChangeDataSource: GnbMallDataService
) : GnbMallDataService {
    override suspend fun reqGnbMallData(
        maxObjectMallVO: DisplayMall,
        params: RequestParams2
    ): Flow<Resource<GnbMallDiData>> {
        // The delegate is called inside the flow builder, so nothing is requested until
        // collection, and each collection requests again.
        return flow {
            emitAll(mallChangeDataSource.reqGnbMallData(maxObjectMallVO, params))
        }.flowOn(Dispatchers.IO)
    }

    override fun cancel(apiType: String) {
        mallChangeDataSource.cancel(apiType)
    }

    override fun removeTasks() {
        mallChangeDataSource.removeTasks()
    }

}
