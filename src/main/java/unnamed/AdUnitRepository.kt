/*
 * Adapts AdUnitRequester to AssoAdUnitService: reqAdUnit wraps one requester call in a cold flow,
 * and both removeTasks and cancel forward to the requester's removeTask.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.product.detail.data.entity.cmm.assoitem.AssoData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class AdUnitRepository(private val adUnitDataSource: AdUnitRequester) : AssoAdUnitService {

    override suspend fun reqAdUnit(
        setMall: DisplayMall,
        apiType: String,
        param: RequestParams
    ): Flow<ApiResponse<AssoData>> {
        // Nothing is requested until the flow is collected, and each collection makes one
        // reqAdUnit call, which runs on Dispatchers.IO because flowOn moves the upstream there.
        return flow<ApiResponse<AssoData>> {
            emit(
                adUnitDataSource.reqAdUnit(
                    setMall,
                    apiType,
                    param
                )
            )
        }.flowOn(Dispatchers.IO)
    }

    override fun removeTasks() {
        adUnitDataSource.removeTask()
    }

    override fun cancel(apiType: String) {
        adUnitDataSource.removeTask()
    }
}
