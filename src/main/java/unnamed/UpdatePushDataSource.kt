/*
 * Wraps the callback-based ReqUpdatePush request in a Flow of Resource values. Each collection
 * opens a callbackFlow that sends one request. Network start and finish become Loading values, and
 * success becomes Success carrying the response data. Errors and a cancelled retry become Error.
 * The producer stays open until the collector leaves, and then the callbacks are dropped.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.api.push.ReqUpdatePush
import com.api.push.data.entity.UpdatePushStatusDiData
import com.melvetix.data.DisplayMall
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import com.minolio.base.data.datastore.ApiRequest.RequestCallback

class UpdatePushDataSource : PushUpdateService {

    private val requestApi = ReqUpdatePush()

    override suspend fun reqUpdatePush(
        displayMall: DisplayMall,
        params: RequestParams,
    ): Flow<Resource<UpdatePushStatusDiData>> = flow {
        // A new callbackFlow is built for every collection, so each collector triggers its own
        // request.
        emitAll(callbackFlow {
            sendUpdatePushRequest(displayMall, params)
        })
    }

    private suspend fun ProducerScope<Resource<UpdatePushStatusDiData>>.sendUpdatePushRequest(
        displayMall: DisplayMall,
        params: RequestParams,
    ) {

        // Nullable vars let awaitClose drop these references once collection ends.
        var requestCallback: RequestCallback<ReqUpdatePush, GetFrontCommonData<UpdatePushStatusDiData?>>? =
            object :
                RequestCallback<ReqUpdatePush, GetFrontCommonData<UpdatePushStatusDiData?>>() {
                override fun onResultSuccess(
                    bCacheData: Boolean,
                    request: ReqUpdatePush?,
                    response: GetFrontCommonData<UpdatePushStatusDiData?>?,
                ) {
                    offerSsg(Resource.Success(response?.data))
                }

                override fun onResultError(
                    request: ReqUpdatePush?,
                    response: GetFrontCommonData<UpdatePushStatusDiData?>?,
                ): Boolean {
                    // Any data in the error response is passed on as the Error payload.
                    offerSsg(Resource.Error(response?.data))
                    return false
                }

                override fun onRetryCancel() {
                    // A cancelled retry yields an Error with no payload, so collectors still get a
                    // final state.
                    offerSsg(Resource.Error(null))
                }
            }

        // Loading(true) and Loading(false) bracket the request. onNetSuccess emits nothing because
        // the result already arrives through requestCallback.
        var netCallback: NetCallback<*>? = object : NetCallback<Any> {
            override fun onNetStart() {
                offerSsg(Resource.Loading(true))
            }

            override fun onNetFinish() {
                offerSsg(Resource.Loading(false))
            }

            override fun onNetError(httpCode: Int, response: Response<*>?) {
                offerSsg(Resource.Error(null))
            }

            override fun onNetSuccess(response: Any) {}
        }

        if (AdminMenuPrefs.getToggleState("DisplayMockUp")) {
            requestApi.send(
                BaseApiRequest.ViewSiteParam(displayMall.siteNo),
                params,
                false,
                true,
                requestCallback,
                netCallback,
            )
        } else {
            requestApi.send(
                BaseApiRequest.ViewSiteParam(displayMall.siteNo),
                params,
                false,
                true,
                requestCallback,
                netCallback,
            )
        }

        // Release the callbacks once the flow collector is gone
        awaitClose {
            requestCallback = null
            netCallback = null
        }
    }

    /**
     * Forwards to requestApi.removeTask. This is separate from the cleanup in awaitClose, which
     * only clears the local callback references.
     */
    override fun removeTask() {
        requestApi.removeTask()
    }
}
