/*
 * Exposes the search key-in module request as a Flow of Resource values, built with callbackFlow
 * and run on the IO dispatcher. Each collection sends one request through a shared
 * ReqSearchKeyInModule, together with a result callback and a network callback. Both callbacks
 * write into that collection's producer, so loading, success and error states reach the collector
 * on one channel. removeTask forwards cancellation to the data store.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.search.home.keyin.module.data.datastore.ReqSearchKeyInModule
import com.minolio.feature.search.home.keyin.module.data.entity.SearchKeyInModuleDiData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

class SearchKeyInRepository : SearchKeyInRepository2 {
    private val dataStore = ReqSearchKeyInModule()

    override suspend fun reqSearchKeyInModule(
        mall: DisplayMall, params: RequestParams2
    ): Flow<Resource<SearchKeyInModuleDiData?>?> =
        flow {
            emitAll(callbackFlow {
                callbackSearchKeyIn(mall, params)
            })
        }.flowOn(Dispatchers.IO)

    override fun removeTask() {
        dataStore.removeTask()
    }

    private suspend fun ProducerScope<Resource<SearchKeyInModuleDiData?>?>.callbackSearchKeyIn(
        mall: DisplayMall,
        params: RequestParams2
    ) {
        var callback: SearchKeyInCallback? =
            SearchKeyInCallback(mall, params, this@callbackSearchKeyIn)
        var netCallback: SearchKeyInNetCallback? = SearchKeyInNetCallback(this@callbackSearchKeyIn)
        val siteParam = BaseApiRequest.ViewSiteParam(mall.siteNo)

        // 목업 테스트 Hooking 할 부분
        if (AdminMenuPrefs.getToggleState("DisplayMockUp")) {
            dataStore.send(
                siteParam,
                params,
                false,
                false,
                callback,
                netCallback
            )
        } else {
            dataStore.send(siteParam, params, false, false, callback, netCallback)
        }

        // callbackFlow requires awaitClose, or it fails once the block returns. It keeps the
        // producer open until the channel closes or the collector cancels, and then drops both
        // callback references.
        awaitClose {
            callback = null
            netCallback = null
        }
    }
}
