/*
 * Fetches frequently used data for a display mall and exposes the outcome as a flow of Resource
 * states. reqFrequentlyData builds a cold flow around a callbackFlow, so each collection runs
 * sendRequest once. sendRequest hands the producer channel to two callback objects and starts the
 * request through the ReqFrequentlyData store that this instance holds. The network callback sends
 * Loading(true) and Loading(false) around the call and Error on an HTTP failure. The request
 * callback sends Success or Error with the parsed payload. The producer stays suspended until the
 * collector cancels or the channel closes.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.frequently.data.datastore.ReqFrequentlyData
import com.minolio.feature.nontemplate.frequently.data.entity.FrequentlyDataDiData
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import retrofit2.Response
import unnamed.AdminMenuPrefs as ToggleManager

@StabilityInferred(parameters = 0)
class RemoteFrequentlyDataSource : FrequentlyDataRepository {
    private val reqDataStore: ReqFrequentlyData = ReqFrequentlyData()

    /**
     * This must run inside the callbackFlow producer, because awaitClose at its end needs that
     * scope and keeps it alive. Without it, the flow would finish before any callback could
     * deliver a result.
     */
    private suspend fun sendRequest(channel: ProducerScope<Resource<FrequentlyDataDiData>>, _mall: DisplayMall, requestParams: RequestParams) {
        var requestRef: RequestCallback<ReqFrequentlyData?, GetFrontCommonData<FrequentlyDataDiData>?>? =
            FrequentlyDataRequestCallback(channel)

        var netRef: NetCallback<Any?>? = FrequentlyDataNetCallback(channel)

        // The mall's site number is the only value taken from the mall. It is sent as the
        // view-site parameter.
        val siteParam = BaseApiRequest.ViewSiteParam(_mall.siteNo)
        // 두 분기 모두 같은 요청을 보낸다
        if (ToggleManager.getToggleState("DisplayMockUp")) {
            reqDataStore.send(siteParam, requestParams, false, true, requestRef, netRef)
        } else {
            reqDataStore.send(siteParam, requestParams, false, true, requestRef, netRef)
        }
        // 채널이 닫히면 콜백 참조를 해제
        channel.awaitClose {
            requestRef = null
            netRef = null
        }
    }

    /**
     * This delegates to the store field, which every request from this instance goes through.
     */
    override fun removeTask() {
        reqDataStore.removeTask()
    }

    public override suspend fun reqFrequentlyData(
        mall: DisplayMall,
        params: RequestParams
    ): Flow<Resource<FrequentlyDataDiData>> {
        // Calling this sends nothing by itself. The request starts only when the returned flow is
        // collected, and a new request is sent for each collection.
        return flow {
            emitAll(callbackFlow {
                sendRequest(this, mall, params)
            })
        }
    }

    class FrequentlyDataRequestCallback(private val channel: ProducerScope<Resource<FrequentlyDataDiData>>) : RequestCallback.Adapter<ReqFrequentlyData?, GetFrontCommonData<FrequentlyDataDiData>?>() {
        /**
         * The response wrapper's data, which may be null, is forwarded as the error payload.
         */
        override fun onResultError(request: ReqFrequentlyData?, data: GetFrontCommonData<FrequentlyDataDiData>?): Boolean {
            channel.offerSsg(Resource.Error(data?.data))
            return false
        }

        override fun onResultSuccess(bCacheData: Boolean, request: ReqFrequentlyData?, data: GetFrontCommonData<FrequentlyDataDiData>?) {
            channel.offerSsg(Resource.Success(data?.data))
        }

        /**
         * A cancelled retry reaches the collector as an Error with no payload.
         */
        override fun onRetryCancel() {
            channel.offerSsg(Resource.Error(null))
        }
    }

    class FrequentlyDataNetCallback(private val channel: ProducerScope<Resource<FrequentlyDataDiData>>) : NetCallback<Any?> {
        /**
         * The body is ignored here, so results reach the collector only through the request
         * callback.
         */
        override fun onNetSuccess(bodyResponse: Any?) {
            /* response data should be used result at onResultSuccess or onResultError. */
        }

        override fun onNetError(httpCode: Int, response: Response<*>?) {
            channel.offerSsg(Resource.Error(null))
        }

        override fun onNetStart() {
            channel.offerSsg(Resource.Loading(true))
        }

        override fun onNetFinish() {
            channel.offerSsg(Resource.Loading(false))
        }
    }
}
