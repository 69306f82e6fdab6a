/*
 * Sends a ReqUpdateMktInfoRcvPush request through one request object held for the life of this
 * source, and exposes the outcome as a Flow. MktInfoRequestCallback and MktInfoNetCallback both
 * write into the same producer scope, so results and loading states reach one collector.
 * removeTask hands off to that same request object.
 */
package unnamed

import com.api.abcmm.GetOCommonData
import com.api.push.ReqUpdateMktInfoRcvPush
import com.melvetix.data.DisplayMall
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import unnamed.AdminMenuPrefs as ToggleManager
import com.minolio.base.data.datastore.BaseRequest
import com.minolio.base.data.datastore.ApiRequest as ApiResultListener

class MktInfoRemoteDataSource : MktInfoRvcPushApi {
    private val request = ReqUpdateMktInfoRcvPush()

    override fun removeTask() {
        request.removeTask()
    }

    override suspend fun reqUpdateMktInfoRvcPush(
        displayMall: DisplayMall,
        params: RequestParams2
    ): Flow<Resource<Any>> {
        // Nothing is sent until the flow is collected, and each new collection sends the request
        // again.
        return flow {
            emitAll(callbackFlow { sendUpdateRequest(displayMall, params) })
        }
    }

    private suspend fun ProducerScope<Resource<Any>>.sendUpdateRequest(
        displayMall: DisplayMall,
        params: RequestParams2
    ) {
        var requestCallback: ApiResultListener.RequestCallback<ReqUpdateMktInfoRcvPush, GetOCommonData<Any>>? =
            MktInfoRequestCallback(this)
        var netCallback: NetCallback<*>? = MktInfoNetCallback(this)
        // The site parameter is taken from the display mall's siteNo.
        val siteParam = BaseRequest.ViewSiteParam(displayMall.siteNo)
        with(request) {
            if (ToggleManager.getToggleState("DisplayMockUp")) {
                send(siteParam, params, false, true, requestCallback, netCallback)
            } else {
                send(siteParam, params, false, true, requestCallback, netCallback)
            }
        }
        // Drop the callbacks once the flow's collector is gone
        awaitClose {
            // This runs when the channel closes or collection is cancelled; callbackFlow fails if
            // its block returns without the enclosing awaitClose.
            requestCallback = null
            netCallback = null
        }
    }
}
