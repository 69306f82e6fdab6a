/*
 * Turns a callback-based GNB mall request into a Flow of ApiResult values. When the flow is
 * collected, a callbackFlow sends the request through the shared ReqGnbMall and relays network
 * start, finish and failure as Loading or Error. Results come through as Success or Error.
 * Successful data is also cached by site number. Cancel and removeTasks both clear tasks on that
 * one shared request object.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.api.malllayer.data.datastore.ReqGnbMall
import com.api.obsano.data.entity.GnbMallDiData
import com.melvetix.data.DisplayMall
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import unnamed.Resource as ApiResult
import unnamed.ApiCallback as ApiRequestCallback

class GnbMallRepository() : TaskController {
    private val reqGnbMall = ReqGnbMall()

    private suspend fun sendRequestAndAwait(
        channel: ProducerScope<ApiResult<GnbMallDiData>>,
        displayMall: DisplayMall,
        parameters: RequestParams
    ) {
        var requestCallback: ApiRequestCallback<ReqGnbMall, GetFrontCommonData<GnbMallDiData>>? =
            GnbMallResultCallback(displayMall, channel)
        var netCallback: NetCallback<Any>? = GnbMallNetCallback(channel)

        reqGnbMall.send(
            ApiRequestSender.MallRequestParams(displayMall.siteNo),
            parameters,
            requestCallback,
            netCallback
        )

        // awaitClose suspends until the collector cancels or the channel closes; callbackFlow
        // fails if its block returns without it. Clearing the locals drops this scope's references
        // to both callbacks.
        channel.awaitClose{
            requestCallback = null
            netCallback = null
        }
    }

    suspend fun reqGnbMallData(
        displayMall: DisplayMall,
        parameters: RequestParams
    ): Flow<ApiResult<GnbMallDiData>> {
        return flow {
            val apiFlow = callbackFlow<ApiResult<GnbMallDiData>> {
                sendRequestAndAwait(this, displayMall, parameters)
            }
            emitAll(apiFlow)
        }
    }

    /**
     * apiType is ignored, so any cancel removes the task of the single shared request.
     */
    override fun cancel(apiType: String) {
        reqGnbMall.removeTask()
    }

    override fun removeTasks() {
        reqGnbMall.removeTask()
    }

    private class GnbMallResultCallback(
        private val mall: DisplayMall,
        private val channel: ProducerScope<ApiResult<GnbMallDiData>>
    ) : ApiRequestCallback.Adapter<ReqGnbMall, GetFrontCommonData<GnbMallDiData>>() {

        override fun onResultError(
            request: ReqGnbMall,
            response: GetFrontCommonData<GnbMallDiData>
        ): Boolean {
            // The Error carries whatever data the failed response held, which may be null.
            channel.trySend(ApiResult.Error(response.data))
            return false
        }

        override fun onResultSuccess(
            bCacheData: Boolean,
            request: ReqGnbMall,
            response: GetFrontCommonData<GnbMallDiData>
        ) {
            // A success whose data is null sends nothing, so the collector then sees only the
            // Loading values.
            response.data?.let {
                MallCacheManager.updateData(mall.siteNo, it)
                channel.trySend(ApiResult.Success(it))
            }
        }
    }

    private class GnbMallNetCallback(
        private val channel: ProducerScope<ApiResult<GnbMallDiData>>
    ) : NetCallback<Any> {

        override fun onNetError(httpCode: Int, response: Response<*>?) {
            // A network failure sends Error with no data; trySend does not suspend and simply
            // fails if the channel is already closed.
            channel.trySend(ApiResult.Error(null))
        }

        override fun onNetFinish() {
            channel.trySend(ApiResult.Loading(false))
        }

        override fun onNetStart() {
            channel.trySend(ApiResult.Loading(true))
        }

        override fun onNetSuccess(response: Any?) {
        }
    }
}
