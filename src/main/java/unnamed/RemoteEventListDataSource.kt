/*
 * Turns one callback-based event-list request into a Flow of ApiResult values. reqEventList wraps
 * requestEventPage in a callbackFlow that runs on the main dispatcher. onNetStart and onNetFinish
 * push Loading(true) and Loading(false), while the result callbacks push Success or Error. When
 * the DisplayMockUp toggle is on and the event asset exists, the page is parsed from that asset
 * instead of going through eventList.send. removeTask forwards to the shared ReqEventList.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.environs.SsgApplication
import com.google.gson.GsonBuilder
import com.google.gson.internal.bind.SsgCastingSkipTypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.event.data.datastore.ReqEventList
import com.minolio.feature.nontemplate.event.data.entity.EventPage
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response
import unnamed.AdminMenuPrefs as Toggle
import unnamed.Resource as ApiResult

class RemoteEventListDataSource : EventListSource {
    /**
     * One request object serves every reqEventList call and removeTask, so removeTask acts on the
     * same instance that each send goes through.
     */
    private val eventList: ReqEventList = ReqEventList()

    override fun removeTask() {
        eventList.removeTask()
    }

    override suspend fun reqEventList(dispMall: DisplayMall, params: RequestParams): Flow<ApiResult<EventPage>> =
        flow {
            // emitAll forwards each value the producer pushes, and flowOn below keeps this body,
            // including the send, on the main dispatcher.
            emitAll(callbackFlow<ApiResult<EventPage>> { requestEventPage(dispMall, params) })
        }.flowOn(Dispatchers.Main)

    private suspend fun ProducerScope<ApiResult<EventPage>>.requestEventPage(dispMall: DisplayMall, params: RequestParams) {
        var cb: ApiCallback<ReqEventList, GetFrontCommonData<EventPage>>? = object : ApiCallback.ApiRequestCallback<ReqEventList, GetFrontCommonData<EventPage>>() {
            override fun onResultSuccess(bCacheData: Boolean, req: ReqEventList?, resultData: GetFrontCommonData<EventPage>) {
                offerSsg(ApiResult.Success(resultData.data))
            }

            override fun onResultError(req: ReqEventList?, resultData: GetFrontCommonData<EventPage>): Boolean {
                // Error here carries the response's data payload, whereas onNetError below emits
                // Error with null.
                offerSsg(ApiResult.Error(resultData.data))
                return false
            }
        }
        var netListener: NetCallback<Any?>? = object : NetCallback<Any?> {
            override fun onNetStart() {
                offerSsg(ApiResult.Loading(true))
            }

            override fun onNetSuccess(resultData: Any?) {

            }

            override fun onNetError(respcode: Int, response: Response<*>?) {
                offerSsg(ApiResult.Error(null))
            }

            override fun onNetFinish() {
                offerSsg(ApiResult.Loading(false))
            }
        }


        // With the toggle on, the page is read from event/event_main.json only when the event
        // asset folder lists that file. Otherwise, or with the toggle off, the same eventList.send
        // call is made.
        if (Toggle.getToggleState("DisplayMockUp")) {
            "event/event_main.json".takeIf { StringUtils2.isValid(it) && SsgApplication.sActivityContext.assets.list("event")?.contains("event_main.json") == true }?.let {
                kotlin.run {
                    // The asset text is parsed by Gson with SsgCastingSkipTypeAdapterFactory and
                    // passed straight to onResultSuccess with bCacheData false, so this path emits
                    // no Loading values.
                    SsgApplication.sActivityContext.assets.open(it).bufferedReader().use { reader -> reader.readText() }.let { jsonBody ->
                        GsonBuilder()
                            .registerTypeAdapterFactory(SsgCastingSkipTypeAdapterFactory())
                            .create()
                            .fromJson<GetFrontCommonData<EventPage>>(jsonBody, object : TypeToken<GetFrontCommonData<EventPage?>?>() {}.type)
                    }.let { result -> cb?.onResultSuccess(false, eventList, result); } ?: kotlin.run { eventList.send(ApiRequestSender.MallRequestParams(dispMall.siteNo), params, false, true, cb, netListener); }
                }
            } ?: kotlin.run { eventList.send(ApiRequestSender.MallRequestParams(dispMall.siteNo), params, false, true, cb, netListener); }
        } else {
            eventList.send(ApiRequestSender.MallRequestParams(dispMall.siteNo), params, false, true, cb, netListener)
        }

        // Keeps the producer open until the collector cancels, after which both local callback
        // variables are nulled.
        awaitClose {
            // 콜백 참조 해제
            cb = null
            netListener = null
        }
    }
}
