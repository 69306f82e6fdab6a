/*
 * Loads the event main data for a display mall as a Flow of ApiResult values. reqEventMain wraps
 * loadEventMain in a callbackFlow that runs on the main dispatcher. loadEventMain normally sends
 * ReqEventMain with two callbacks. When the DisplayMockUp toggle is on and the bundled
 * event/event_main.json asset exists, it parses that asset instead and hands the result straight
 * to the result callback. The network callback sends Loading and null Error states, and the result
 * callback sends Success or Error with the response data.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.environs.SsgApplication
import com.google.gson.GsonBuilder
import com.google.gson.internal.bind.SsgCastingSkipTypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.event.data.datastore.ReqEventMain
import com.minolio.feature.nontemplate.event.data.entity.EventMain
import java.io.BufferedReader
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response
import unnamed.Resource as ApiResult
import unnamed.AdminMenuPrefs as ToggleStore
import unnamed.BaseApiRequest.MallRequestParams
import unnamed.EventMainRequester as EventMainSource

class RemoteEventMainDataSource : EventMainSource {
    /**
     * Shared by every reqEventMain call; removeTask cancels through this same object, and the mock
     * path passes it as the request argument.
     */
    private val eventMainRequest = ReqEventMain()

    @ExperimentalCoroutinesApi
    override suspend fun reqEventMain(
        displayMall: DisplayMall, params: RequestParams
    ): Flow<ApiResult<EventMain>> = flow {
        // callbackFlow supplies the ProducerScope that both callbacks write into, and the block
        // stays suspended in loadEventMain's awaitClose until the collector stops.
        val eventMainFlow = callbackFlow {
            loadEventMain(this, displayMall, params)
        }
        emitAll(eventMainFlow)
    }.flowOn(Dispatchers.Main)

    @ExperimentalCoroutinesApi
    suspend fun loadEventMain(
        channelScope: ProducerScope<ApiResult<EventMain>>,
        displayMall: DisplayMall,
        params: RequestParams
    ) {
        var eventMainApiCallback: ApiCallback<ReqEventMain, GetFrontCommonData<EventMain>>? = EventMainResultCallback(channelScope)

        var netCallback: NetCallback<Any>? =
            EventMainNetCallback(channelScope)
        val mallRequestParams = MallRequestParams(displayMall.siteNo)
        // 목업 토글이 켜져 있고 asset JSON이 있으면 API 대신 asset 데이터로 응답
        if (ToggleStore.getToggleState("DisplayMockUp") && StringUtils2.isValid("event/event_main.json") &&
            SsgApplication.sActivityContext.assets.list("event")?.contains("event_main.json") == true) {
            val inputStream = SsgApplication.sActivityContext.assets.open("event/event_main.json")
            val r = BufferedReader(InputStreamReader(inputStream, Charsets.UTF_8))
            // use closes the reader and the underlying asset stream even when readText throws.
            val text = r.use { it.readText() }
            val gsonBuilder = GsonBuilder().apply { registerTypeAdapterFactory(SsgCastingSkipTypeAdapterFactory()) }
            // The TypeToken subclass keeps the EventMain type argument, which Gson needs to build
            // the generic wrapper type instead of a raw one.
            val type = EventMainTypeToken().type
            val result: GetFrontCommonData<EventMain> = gsonBuilder.create().fromJson(text, type)
            val resultCallback = eventMainApiCallback
            if (resultCallback != null) {
                resultCallback.onResultSuccess(
                    false,
                    eventMainRequest,
                    result
                )
            } else {
                eventMainRequest.send(
                    mallRequestParams, params, false, true, eventMainApiCallback, netCallback
                )
            }
        } else {
            eventMainRequest.send(
                mallRequestParams, params, false, true, eventMainApiCallback, netCallback
            )
        }

        // callbackFlow throws if its block returns without awaitClose; this suspends until the
        // channel closes, then drops the local callback references.
        channelScope.awaitClose {
            eventMainApiCallback = null
            netCallback = null
        }
    }

    class EventMainTypeToken : TypeToken<GetFrontCommonData<EventMain>>()

    class EventMainResultCallback(private val producerScope: ProducerScope<ApiResult<EventMain>>) :
        ApiCallback.ApiRequestCallback<ReqEventMain, GetFrontCommonData<EventMain>>() {
        override fun onResultSuccess(
            bCacheData: Boolean, request: ReqEventMain?, response: GetFrontCommonData<EventMain>
        ) {
            // Only response.data is forwarded; the GetFrontCommonData wrapper is not passed on.
            ChannelUtil.offerSsg(producerScope, ApiResult.Success(response.data))
        }

        override fun onResultError(
            request: ReqEventMain?,
            response: GetFrontCommonData<EventMain>
        ): Boolean {
            ChannelUtil.offerSsg(producerScope, ApiResult.Error(response.data))
            return false
        }
    }

    class EventMainNetCallback(private val producerScope: ProducerScope<ApiResult<EventMain>>) :
        NetCallback<Any> {
        override fun onNetError(httpStatus: Int, errorResponse: Response<*>?) {
            // A network failure carries no parsed body, so the error is sent with null data.
            ChannelUtil.offerSsg(producerScope, ApiResult.Error(null))
        }

        /**
         * Success data reaches the channel only through EventMainResultCallback, so nothing is
         * sent here.
         */
        override fun onNetSuccess(data: Any?) {

        }

        override fun onNetStart() {
            // Collectors see the request start as Loading(true) and its finish as Loading(false).
            ChannelUtil.offerSsg(producerScope, ApiResult.Loading(true))
        }

        override fun onNetFinish() {
            ChannelUtil.offerSsg(producerScope, ApiResult.Loading(false))
        }

    }

    /**
     * Cancels through the shared eventMainRequest, so it affects whichever reqEventMain call is
     * using it.
     */
    override fun removeTask() {
        eventMainRequest.removeTask()
    }
}
