/*
 * Bridges the callback-based ReqForYouCollection into a cold callbackFlow. The net callback sends
 * Loading(true) on start and Loading(false) on finish, then closes the flow; the result callback
 * sends Success or Error with the response's data in between. awaitClose suspends the producer
 * until that close, so collection ends with the request. One request object serves every call, and
 * both cancel and removeTasks remove its task.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.base.data.datastore.ApiRequest
import com.minolio.feature.abcmm.data.entity.foryou.ForYouCollectionLayerDiData
import javax.inject.Inject
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import retrofit2.Response

/**
 * The ForYou collection layer's sections, as a cold flow of Resource states: Loading(true), the
 * result, Loading(false); the flow ends when the request finishes.
 */
class ForYouCollectionRepository @Inject constructor() : TaskCanceller {

    /**
     * Shared by all flows from this repository, so removing its task affects whichever request is
     * running.
     */
    private val request = ReqForYouCollection()

    fun reqForYouCollection(displayMall: DisplayMall, params: RequestParams): Flow<Resource<ForYouCollectionLayerDiData>> = callbackFlow {
        val resultCallback = object : ApiRequest.ApiRequestCallback<ReqForYouCollection, GetFrontCommonData<ForYouCollectionLayerDiData>>() {
            override fun onResultSuccess(bCacheData: Boolean, request: ReqForYouCollection, response: GetFrontCommonData<ForYouCollectionLayerDiData>) {
                // trySend does not suspend, which lets it run from a plain callback.
                trySend(Resource.Success(response.data))
            }

            override fun onResultError(request: ReqForYouCollection, response: GetFrontCommonData<ForYouCollectionLayerDiData>): Boolean {
                // The error still carries whatever data the response holds.
                trySend(Resource.Error(response.data))
                return false
            }
        }
        val netCallback = object : NetCallback<Any> {
            override fun onNetStart() {
                trySend(Resource.Loading(true))
            }

            override fun onNetSuccess(response: Any?) = Unit

            override fun onNetError(httpCode: Int, response: Response<*>?) {
                // No response body is used here, so the error carries null data.
                trySend(Resource.Error(null))
            }

            override fun onNetFinish() {
                trySend(Resource.Loading(false))
                // Loading(false) is sent before close, so collectors see it before the flow ends;
                // without close, awaitClose would keep the flow open.
                close()
            }
        }
        request.send(ApiRequestSender.MallRequestParams(displayMall.siteNo), params, resultCallback, netCallback)
        awaitClose()
    }

    /**
     * The tag is not used; any cancel removes the one shared task.
     */
    override fun cancel(tag: String) = request.removeTask()

    override fun removeTasks() = request.removeTask()
}
