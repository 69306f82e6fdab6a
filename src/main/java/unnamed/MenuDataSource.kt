/*
 * Exposes a menu request as a Flow of Resource states by bridging the callback-based ReqMenu into
 * a callbackFlow. getMenu wraps the bridge in a cold flow, so each collection sends a new request
 * on the one shared ReqMenu instance. Request callbacks report Success or Error and network
 * callbacks report Loading(true) and Loading(false), all through offerSsg; the channel is closed
 * on network finish or retry cancel. awaitClose keeps the producer alive until then and detaches
 * the callbacks and the pending task when the flow ends or the collector cancels.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.minolio.feature.mlnb.abcmm.data.datastore.ReqMenu
import com.minolio.feature.mlnb.abcmm.data.entity.MLNBDiData
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import com.minolio.base.data.datastore.ApiRequest.RequestCallback

class MenuDataSource : MenuService {
    private val reqMenu = ReqMenu()

    private suspend fun ProducerScope<Resource<MLNBDiData>>.sendMenuRequest(siteNo: String, params: RequestParams) {
        var onRequestCallback: RequestCallback<ReqMenu, GetFrontCommonData<MLNBDiData>>? = object : RequestCallback<ReqMenu, GetFrontCommonData<MLNBDiData>>() {
            override fun onRetryCancel() {
                offerSsg(Resource.Error(null))
                close()
            }

            override fun onResultError(request: ReqMenu?, response: GetFrontCommonData<MLNBDiData>?): Boolean {
                offerSsg(Resource.Error(response?.data))
                return false
            }

            override fun onResultSuccess(bCacheData: Boolean, request: ReqMenu?, response: GetFrontCommonData<MLNBDiData>?) {
                offerSsg(Resource.Success(response?.data))
            }

        }

        var httpCallback: NetCallback<Any>? = object : NetCallback<Any> {
            override fun onNetStart() {
                offerSsg(Resource.Loading(true))
            }

            override fun onNetSuccess(response: Any?) {}

            override fun onNetError(httpCode: Int, response: Response<*>?) {
                offerSsg(Resource.Error(null))
            }

            override fun onNetFinish() {
                offerSsg(Resource.Loading(false))
                // Closing here ends the flow after the final Loading(false) has been queued, which
                // in turn runs the awaitClose cleanup.
                close()
            }

        }

        val reqParam = ViewSiteParam(siteNo)
        if (AdminMenuPrefs.getToggleState("DisplayMockUp")) {
            reqMenu.send(reqParam, params, false, true, onRequestCallback, httpCallback)
        } else {
            reqMenu.send(reqParam, params, false, true, onRequestCallback, httpCallback)
        }

        // Without awaitClose, callbackFlow fails as soon as this block returns, before any
        // callback could fire.
        awaitClose {
            onRequestCallback = null
            httpCallback = null
            reqMenu.removeTask()
        }
    }

    override suspend fun getMenu(siteNo: String, params: RequestParams): Flow<Resource<MLNBDiData>> = flow {
        emitAll(callbackFlow {
            sendMenuRequest(siteNo, params)
        })
    }

    override fun removeTask() {
        reqMenu.removeTask()
    }
}
