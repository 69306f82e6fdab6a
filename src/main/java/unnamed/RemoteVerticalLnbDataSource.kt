/*
 * Turns one callback-based request into a Flow of Resource values that runs on the IO dispatcher.
 * For each collection, a callbackFlow producer sends the request with two callback objects.
 * Network start and finish become Loading(true) and Loading(false), a successful result becomes
 * Success with the response data, and a result error, network error or retry cancel becomes Error.
 * The producer then suspends in awaitClose, which keeps the channel open for callbacks that arrive
 * after send returns, until the flow is cancelled or closed. One ReqVerticalLnb instance is reused
 * by every collection, and removeTask is forwarded to it.
 */
package unnamed

import com.api.abcmm.GetCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.verticalstore.data.datastore.ReqVerticalLnb
import com.minolio.feature.verticalstore.data.entity.lnb.VerticalLnbDiData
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

class RemoteVerticalLnbDataSource : VerticalLnbService {
    /**
     * Shared by every collection of reqVerticalLnb and by removeTask, so removeTask acts on this
     * same request object.
     */
    private val request = ReqVerticalLnb()

    override fun removeTask() {
        request.removeTask()
    }

    override suspend fun reqVerticalLnb(
        displayMall: DisplayMall,
        params: RequestParams2,
    ): Flow<Resource<VerticalLnbDiData>> = flow{
        // Each collector gets its own callbackFlow producer, and flowOn(Dispatchers.IO) runs that
        // producer, including the send call, on the IO dispatcher.
        emitAll(callbackFlow { requestLnbFlow(displayMall, params) })
    }.flowOn(Dispatchers.IO)

    private suspend fun ProducerScope<Resource<VerticalLnbDiData>>.requestLnbFlow(
        displayMall: DisplayMall,
        params: RequestParams2
    ) {
        // Both callbacks are held in nullable vars so awaitClose can clear them, and each one
        // offers into this producer's channel.
        var requestCallback: RequestCallback<ReqVerticalLnb, GetCommonData<VerticalLnbDiData>>? =
            object : RequestCallback<ReqVerticalLnb, GetCommonData<VerticalLnbDiData>> {
                override fun onRetryCancel() {
                    ChannelUtil.offerSsg(this@requestLnbFlow, Resource.Error(null))
                }

                override fun onResultError(
                    request: ReqVerticalLnb?,
                    response: GetCommonData<VerticalLnbDiData>?
                ): Boolean {
                    // The Error carries the error response's data, which is null when the response
                    // or its data is null.
                    ChannelUtil.offerSsg(this@requestLnbFlow, Resource.Error(response?.data))
                    return false
                }

                override fun onResultSuccess(
                    bCacheData: Boolean,
                    request: ReqVerticalLnb?,
                    response: GetCommonData<VerticalLnbDiData>?
                ) {
                    ChannelUtil.offerSsg(this@requestLnbFlow, Resource.Success(response?.data))
                }
            }

        var netCallback: NetCallback<Any>? = object : NetCallback<Any> {
            override fun onNetFinish() {
                ChannelUtil.offerSsg(this@requestLnbFlow, Resource.Loading(false))
            }

            override fun onNetStart() {
                ChannelUtil.offerSsg(this@requestLnbFlow, Resource.Loading(true))
            }

            override fun onNetError(httpCode: Int, response: Response<*>?) {
                ChannelUtil.offerSsg(this@requestLnbFlow, Resource.Error(null))
            }

            // Nothing is sent here because the data item is emitted by requestCallback's
            // onResultSuccess.
            override fun onNetSuccess(response: Any?) {
            }
        };

        //api 호출
        if (AdminMenuPrefs.getToggleState("DisplayMockUp")) {
            request.send(
                BaseRequest.ViewSiteParam(displayMall.siteNo),
                params,
                false,
                true,
                requestCallback,
                netCallback
            )
        } else {
            request.send(
                BaseRequest.ViewSiteParam(displayMall.siteNo),
                params,
                false,
                true,
                requestCallback,
                netCallback
            )
        }

        // Drop the callback references once the flow is closed
        awaitClose {
            requestCallback = null
            netCallback = null
        }
    }

}
