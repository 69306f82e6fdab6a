/*
 * Serves the layout web URL list from LayoutWebUrlCache as a flow of Resource values. The
 * callbackFlow body sends one Success holding the cached list. If reading the cache throws, it
 * sends an Error with no payload instead.
 */
package unnamed

import com.web.data.entity.LayoutWebUrlDiData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LocalLayoutWebUrlDataSource : LayoutWebUrlRepository {

    override suspend fun reqLayoutWebUrls(): Flow<Resource<List<LayoutWebUrlDiData>>> {

        // flowOn moves the cache read inside the callbackFlow onto the IO dispatcher.
        return flow<Resource<List<LayoutWebUrlDiData>>> {
            emitAll(callbackFlow<Resource<List<LayoutWebUrlDiData>>> {
                offerLayoutWebUrls()
            })
        }.flowOn(Dispatchers.IO)
    }

    /**
     * There is nothing to cancel, since each request only reads the cache.
     */
    override fun removeTask() {
        /** 별도의 Job 을 사용하지 않음.*/
    }

    private fun SendChannel<Resource<List<LayoutWebUrlDiData>>>.offerLayoutWebUrls() {
        try {
            val resultList = LayoutWebUrlCache.getLayoutWebUrlList()
            offerSsg(Resource.Success(resultList))
        } catch (e: kotlin.Exception) {
            offerSsg(Resource.Error(null))
        }
    }

}
