/*
 * Turns the callback-based AI pick request into a Flow of Resource values. reqAIPick wraps a
 * callbackFlow in flow and emitAll. sendAndAwait sets up a request callback and a network callback
 * that push Loading, Success or Error into the channel, sends the request, and then suspends in
 * awaitClose until collection stops, dropping both callbacks at that point. One ReqAIPick instance
 * is shared by every call, so each call overwrites its apiUrl, and removeTask acts on that shared
 * request.
 */
package unnamed

import com.api.abcmm.GetCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.search.aipick.data.datastore.ReqAIPick
import com.minolio.feature.search.aipick.data.entity.AIPickDiData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response
import com.minolio.base.data.datastore.BaseRequest

internal class RemoteAIPickDataSource : AiPickApi {
    /**
     * Shared by all calls, so concurrent calls work on the same request object.
     */
    private val request = ReqAIPick()

    override suspend fun reqAIPick(
        apiUrl: String?,
        displayMall: DisplayMall,
        params: RequestParams,
        isShowRetryDialog: Boolean,
    ): Flow<Resource<AIPickDiData>> = flow<Resource<AIPickDiData>> {
        // callbackFlow needs its block to end in awaitClose; if it does not, kotlinx throws
        // IllegalStateException when the block returns.
        emitAll(callbackFlow {
            sendAndAwait(
                channel = this,
                apiUrl = apiUrl,
                displayMall = displayMall,
                params = params,
                isShowRetryDialog = isShowRetryDialog
            )
        })
    }
        .flowOn(Dispatchers.IO) // 요청 과정만 백그라운드로 처리

    private suspend fun sendAndAwait(
        channel: ProducerScope<Resource<AIPickDiData>>,
        apiUrl: String?,
        displayMall: DisplayMall,
        params: RequestParams,
        isShowRetryDialog: Boolean,
    ) {
        // These are nullable vars so awaitClose can release them.
        var requestCallback: RequestCallback<ReqAIPick, GetCommonData<AIPickDiData>>? = object : RequestCallback<ReqAIPick, GetCommonData<AIPickDiData>> {
            override fun onRetryCancel() {
                // Cancelling the retry dialog reaches collectors as an Error with no data.
                channel.offerSsg(Resource.Error(null))
            }

            override fun onResultError(request: ReqAIPick?, response: GetCommonData<AIPickDiData>?): Boolean {
                channel.offerSsg(Resource.Error(response?.data))
                return false
            }

            override fun onResultSuccess(bCacheData: Boolean, request: ReqAIPick?, response: GetCommonData<AIPickDiData>?) {
                channel.offerSsg(Resource.Success(response?.data))
            }
        }
        // Network lifecycle events become Loading flags. onNetSuccess emits nothing, because the
        // result arrives through requestCallback.
        var netCallback: NetCallback<*>? = object : NetCallback<Any> {
            override fun onNetSuccess(response: Any?) {
            }

            override fun onNetStart() {
                channel.offerSsg(Resource.Loading(true))
            }

            override fun onNetError(httpCode: Int, response: Response<*>?) {
                // The HTTP code and raw response are dropped; collectors only see Error(null).
                channel.offerSsg(Resource.Error(null))
            }

            override fun onNetFinish() {
                channel.offerSsg(Resource.Loading(false))
            }
        }

        // A null apiUrl is sent as an empty string.
        request.apiUrl = apiUrl ?: ""

        val viewSiteParam = BaseRequest.ViewSiteParam(displayMall.siteNo)
        if (AdminMenuPrefs.getToggleState("DisplayMockUp")) {
            request.send(
                viewSiteParam,
                params,
                false,
                isShowRetryDialog,
                requestCallback,
                netCallback
            )
        }
        else
            request.send(viewSiteParam, params, false, isShowRetryDialog, requestCallback, netCallback)

        // Suspends until the channel closes or the collector is cancelled, then releases both
        // callbacks.
        channel.awaitClose {
            requestCallback = null
            netCallback = null
        }
    }
    
    /**
     * Acts on the shared request, so it affects whichever call used it last.
     */
    override fun removeTask() {
        request.removeTask()
    }
}
