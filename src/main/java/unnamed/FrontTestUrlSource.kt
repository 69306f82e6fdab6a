/*
 * Turns the callback-based front test URL request into a Flow of Resource values. fetchTestUrlFlow
 * runs inside a callbackFlow, and every callback hands its state to offerSsg. The net callback
 * reports Loading(true) and Loading(false) around the request and Error on a network failure. The
 * result callback reports Success or Error with the response data. reqFrontTestUrl wraps this in a
 * cold flow on Dispatchers.IO, and removeTask is forwarded to the request.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred

import com.admin.feature.front.data.datastore.ReqFrontTestUrl
import com.admin.feature.front.data.entity.FrontTestData
import com.admin.feature.front.data.entity.FrontTestDiData

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import retrofit2.Response
import unnamed.AdminMenuPrefs as ToggleManager
import com.minolio.base.data.datastore.BaseRequest

@StabilityInferred(parameters = 0)
class FrontTestUrlSource : TaskRemover {
    private val urlRequest = ReqFrontTestUrl()

    /**
     * Must end in awaitClose, because callbackFlow throws an IllegalStateException when its block
     * returns without suspending there; this keeps the channel open until the callbacks have
     * reported.
     */
    private suspend fun ProducerScope<Resource<FrontTestData?>>.fetchTestUrlFlow() {

        var frontTestUrlLRef: RequestCallback<ReqFrontTestUrl, FrontTestDiData>? =
            object : RequestCallback<ReqFrontTestUrl, FrontTestDiData> {
                override fun onRetryCancel() {
                    offerSsg(Resource.Error(null))
                }

                override fun onResultError(
                    request: ReqFrontTestUrl?,
                    response: FrontTestDiData?,
                ): Boolean {
                    offerSsg(Resource.Error(response?.data))
                    return false
                }

                override fun onResultSuccess(
                    bCacheData: Boolean,
                    request: ReqFrontTestUrl?,
                    response: FrontTestDiData?,
                ) {
                    offerSsg(Resource.Success(response?.data))
                }

            }

        var netMockLRef: NetCallback<Any>? = object : NetCallback<Any> {
            override fun onNetError(httpCode: Int, response: Response<*>?) {
                offerSsg(Resource.Error(null))
            }

            override fun onNetFinish() {
                offerSsg(Resource.Loading(false))
            }

            override fun onNetStart() {
                offerSsg(Resource.Loading(true))
            }

            // Success reaches the flow through onResultSuccess, so this callback emits nothing.
            override fun onNetSuccess(response: Any?) {

            }

        }

        // The request is scoped to the site of the current top display mall.
        val siteParam = BaseRequest.ViewSiteParam(MallManager.getTopDisplayMall().siteNo)
        val params = RequestParams.create()

        if (ToggleManager.getToggleState("DisplayMockUp")) {
            urlRequest.send(
                siteParam,
                params,
                false, false,
                frontTestUrlLRef,
                netMockLRef
            )
        } else {
            urlRequest.send(
                siteParam,
                params,
                false, false,
                frontTestUrlLRef,
                netMockLRef
            )
        }


        // release the callbacks once the channel is closed
        awaitClose {
            frontTestUrlLRef = null
            netMockLRef = null
        }

    }

    override fun removeTask() {
        urlRequest.removeTask()
    }

    /**
     * Each collection starts a new request, and flowOn runs the request and its emissions upstream
     * on the IO dispatcher.
     */
    suspend fun reqFrontTestUrl(): Flow<Resource<FrontTestData?>> =
        flow { emitAll(callbackFlow { fetchTestUrlFlow() }) }.flowOn(Dispatchers.IO)

}
