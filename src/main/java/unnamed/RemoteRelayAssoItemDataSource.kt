/*
 * Turns the callback-based ReqRelayAssoItem call into a Flow of Resource values. Each collection
 * starts a callbackFlow on the main dispatcher and sends the request with two callbacks. The
 * network callback emits Loading(true), then Error(null) on HTTP errors, then Loading(false); the
 * API callback emits Success or Error carrying the response data. The flow stays open until the
 * collector cancels, and then the local callback references are cleared. removeTask forwards to
 * the one request object shared by every call.
 */
package unnamed

import com.api.abcmm.GetCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.product.detail.data.datastore.ReqRelayAssoItem
import com.minolio.feature.product.detail.data.entity.cmm.relay.RelayAssoItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response
import com.minolio.base.data.datastore.ApiRequest.ApiRequestCallback
import unnamed.BaseApiRequest.ViewSiteParam

class RemoteRelayAssoItemDataSource : RelayAssoDataSource {
    private val apiRequest = ReqRelayAssoItem()
    override fun removeTask() {
        apiRequest.removeTask()
    }

    /**
     * flowOn(Dispatchers.Main) runs the callbackFlow block, and so the API send, on the main
     * thread; the outer flow only re-emits what it receives.
     */
    override suspend fun reqRelayAssoItem(
        displayMall: DisplayMall,
        params: RequestParams
    ): Flow<Resource<RelayAssoItem?>> {
        return flow<Resource<RelayAssoItem?>> {
            emitAll(callbackFlow<Resource<RelayAssoItem?>> {
                requestRelayAssoItem(displayMall, params)
            })
        }.flowOn(Dispatchers.Main)
    }

    private suspend fun ProducerScope<Resource<RelayAssoItem?>>.requestRelayAssoItem(
        displayMall: DisplayMall,
        params: RequestParams
    ) {
        // Held in vars so the awaitClose block can null them out when collection stops.
        var cbAsso: RelayAssoCallback? = RelayAssoCallback(this)
        var cbNet: RelayNetCallback? = RelayNetCallback(this)
        val siteParam = ViewSiteParam(displayMall.siteNo)
        if (AdminMenuPrefs.getToggleState("DisplayMockUp")) {
            apiRequest.send(siteParam, params, false, true, cbAsso, cbNet)
        } else {
            apiRequest.send(siteParam, params, false, true, cbAsso, cbNet)
        }

        // Suspends until the channel closes or the collector cancels; without it, callbackFlow
        // throws because its block would return before the channel is closed.
        awaitClose { // 코루틴 취소 시 호출
            cbAsso = null
            cbNet = null
        }
    }

    private class RelayNetCallback(private val producer: ProducerScope<Resource<RelayAssoItem?>>) :
        NetCallback<Any> {
        override fun onNetStart() {
            producer.offerSsg(Resource.Loading(true))
        }

        override fun onNetSuccess(response: Any) {

        }

        override fun onNetError(httpCode: Int, response: Response<*>?) {
            producer.offerSsg(Resource.Error(null))
        }

        override fun onNetFinish() {
            producer.offerSsg(Resource.Loading(false))
        }
    }

    private class RelayAssoCallback(private val producer: ProducerScope<Resource<RelayAssoItem?>>) :
        ApiRequestCallback<ReqRelayAssoItem, GetCommonData<RelayAssoItem?>>() {
        /**
         * API-level errors still pass the response data inside Error, unlike network errors, which
         * pass null.
         */
        override fun onResultError(
            request: ReqRelayAssoItem,
            response: GetCommonData<RelayAssoItem?>
        ): Boolean {
            producer.offerSsg(Resource.Error(response.data))
            return false
        }

        override fun onResultSuccess(
            bCacheData: Boolean,
            request: ReqRelayAssoItem,
            response: GetCommonData<RelayAssoItem?>
        ) {
            producer.offerSsg(Resource.Success(response.data))
        }
    }
}
