/*
 * Serves the web URL list from WebActionRouter through the task API. Each collection reads the
 * list once and emits it as a success, or as an error with no payload if reading throws.
 */
package unnamed

import com.web.infrastructure.linkmgr.dao.UrlInfoItemDiData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class LocalLinkManagerDataSource: WebUrlTaskApi {
    override suspend fun reqWebUrlList(): Flow<Resource<List<UrlInfoItemDiData>>>
            = flow { emitAll(callbackFlow { sendUrlList() }) }
            .flowOn(Dispatchers.IO)

    /**
     * No request is kept here, so there is nothing to remove.
     */
    override fun removeTask() { }

    private fun ProducerScope<Resource<List<UrlInfoItemDiData>>>.sendUrlList() {
        try {
            offerSsg(Resource.Success(WebActionRouter.getWebUrlList()))
        } catch (e: Exception) {
            offerSsg(Resource.Error(null))
        }
    }
}
