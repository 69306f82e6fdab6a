/*
 * Requests frequently-bought items and exposes the outcome as a Flow of Resource. Each collection
 * opens a callbackFlow and hands its producer scope to a result callback and a network callback.
 * These send Loading, Success and Error values into the channel as the request moves along. The
 * channel stays open until it is closed, and then the callback references are dropped. removeTask
 * passes straight on to the shared request object.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.frequently.data.datastore.ReqFrequentlyItem
import com.minolio.feature.nontemplate.frequently.data.entity.FrequentlyItemDiData
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class RemoteFrequentlyItemDataSource : FrequentlyItemDataSource {

    /**
     * One request object serves every call of reqFrequentlyItem and removeTask.
     */
    private val request = ReqFrequentlyItem()

    override fun removeTask() {
        request.removeTask()
    }

    override suspend fun reqFrequentlyItem(
        mallInfo: DisplayMall,
        requestParams: RequestParams2
    ): Flow<Resource<FrequentlyItemDiData>> {
        // The flow is cold: nothing is sent until it is collected, and each collection sends a new
        // request.
        return flow {
            emitAll(
                callbackFlow {
                    sendRequest(mallInfo, requestParams)
                }
            )
        }
    }

    private suspend fun ProducerScope<Resource<FrequentlyItemDiData>>.sendRequest(
        mallInfo: DisplayMall,
        requestParams: RequestParams2
    ) {
        var callback: FrequentlyItemResultCallback? = FrequentlyItemResultCallback(this)
        var netCallback: FrequentlyItemNetCallback? = FrequentlyItemNetCallback(this)
        val param = BaseApiRequest.ViewSiteParam(mallInfo.siteNo)
        // Both branches make the same send call, so the toggle does not change the request.
        if (AdminMenuPrefs.getToggleState("DisplayMockUp")) {
            request.send(
                param,
                requestParams,
                false,
                false,
                callback,
                netCallback
            )
        } else {
            request.send(
                param,
                requestParams,
                false,
                false,
                callback,
                netCallback
            )
        }

        // Drop the callbacks once the channel is closed
        awaitClose {
            callback = null
            netCallback = null
        }
    }
}
