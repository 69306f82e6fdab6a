/*
 * Sends live-commerce multi requests straight to the data source and collects that source's flow
 * on the IO dispatcher. Both cancel paths simply drop the data source's pending task.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.livecommerce.data.entity.LiveCommerceMultiData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LiveCommerceMultiRepository(private val dataSource: LiveCommerceDataSource) : LiveCommerceApi {

    /**
     * The apiType argument is ignored, so any cancel does the same as removeTasks.
     */
    override fun cancel(apiType: String) {
        dataSource.removeTask()
    }

    override fun removeTasks() {
        dataSource.removeTask()
    }

    override suspend fun reqLiveCommerceMulti(mall: DisplayMall, brdLvOrlvUnitClsCd:String): Flow<Resource<ArrayList<LiveCommerceMultiData>>> {
        return flow {
            emitAll(dataSource.reqLiveCommerceMulti(mall, brdLvOrlvUnitClsCd))
        }.flowOn(Dispatchers.IO)
    }

}
