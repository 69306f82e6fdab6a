/*
 * Fetches live-commerce multi data for a display mall and exposes the callback-based request as a
 * Flow of Resource values. reqLiveCommerceMulti wraps requestMultiData in a callbackFlow.
 * requestMultiData points the request at the API path, sends it with two callback objects, then
 * suspends in awaitClose until the collector stops. The network callback emits Loading(true) on
 * start and Loading(false) on finish, while the request callback emits Success or Error carrying
 * the response data. removeTask delegates to the single request instance that every flow from this
 * source uses.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.livecommerce.data.datastore.ReqLiveCommerceMulti
import com.minolio.feature.nontemplate.livecommerce.data.entity.LiveCommerceMultiData
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import com.minolio.base.data.datastore.BaseRequest
import unnamed.AdminMenuPrefs as FeatureToggle

internal class LiveCommerceMultiDataSource : LiveCommerceDataSource, TaskRemover {

    /**
     * One request object serves every call, so the apiUrl set by one call stays in place until the
     * next call overwrites it.
     */
    private val request = ReqLiveCommerceMulti()

    override fun removeTask() {
        request.removeTask()
    }

    override suspend fun reqLiveCommerceMulti(
        displayMall: DisplayMall,
        apiPath: String
    ): Flow<Resource<ArrayList<LiveCommerceMultiData>>> {
        return flow {
            // The callbackFlow body runs only when the outer flow is collected, and emitAll
            // forwards each value the callbacks offer until the channel closes.
            emitAll(callbackFlow { requestMultiData(displayMall, apiPath) })
        }
    }

    private suspend fun ProducerScope<Resource<ArrayList<LiveCommerceMultiData>>>.requestMultiData(
        displayMall: DisplayMall,
        apiPath: String
    ) {
        request.apiUrl = apiPath

        // Kept in a nullable var so the awaitClose block can clear it when the channel closes.
        var requestRef: RequestCallback<ReqLiveCommerceMulti, GetFrontCommonData<ArrayList<LiveCommerceMultiData>>>? =
            object : RequestCallback.Adapter<ReqLiveCommerceMulti, GetFrontCommonData<ArrayList<LiveCommerceMultiData>>>() {
                override fun onRetryCancel() {
                    // A cancelled retry has no response, so it is reported as an Error with null
                    // data.
                    offerSsg(Resource.Error(null))
                }

                override fun onResultError(request: ReqLiveCommerceMulti?, response: GetFrontCommonData<ArrayList<LiveCommerceMultiData>>?): Boolean {
                    offerSsg(
                        Resource.Error(response?.data)
                    )
                    return false
                }

                override fun onResultSuccess(
                    bCacheData: Boolean,
                    request: ReqLiveCommerceMulti?,
                    response: GetFrontCommonData<ArrayList<LiveCommerceMultiData>>?
                ) {
                    offerSsg(
                        Resource.Success(response?.data)
                    )
                }
            }

        var netRef: NetCallback<Any?>? = object : NetCallback<Any?> {
            override fun onNetError(httpCode: Int, response: Response<*>?) {
                offerSsg(Resource.Error(null))
            }

            override fun onNetFinish() {
                offerSsg(Resource.Loading(false))
            }

            override fun onNetStart() {
                offerSsg(Resource.Loading(true))
            }

            override fun onNetSuccess(response: Any?) = Unit
        }

        // The site number of the display mall is the only request-specific parameter; the params
        // from RequestParams2.create() get no further settings here.
        val param = BaseRequest.ViewSiteParam(displayMall.siteNo)
        val params = RequestParams2.create()
        if (FeatureToggle.getToggleState("DisplayMockUp")) {
            request.send(param, params, false, false, requestRef, netRef)
        } else {
            request.send(param, params, false, false, requestRef, netRef)
        }

        // Drop the callback references once the channel is closed
        awaitClose {
            requestRef = null
            netRef = null
        }
    }
}
