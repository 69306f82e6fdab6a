/*
 * Fetches TV on-air video data for a mall and exposes it as a Flow of Resource values produced on
 * the IO dispatcher. reqTvOnAirVideoFuture wraps a callbackFlow whose producer calls
 * loadTvOnAirVideoFuture. That method sets the request URL and builds callbacks that push a
 * Success carrying the response data, or an Error, into the channel. It then either sends the
 * network request or, when the mock-up admin toggle is on and the asset path passes isValid,
 * parses that JSON file and reports it as a success directly. The request object is shared across
 * calls, and removeTask delegates to it.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.environs.SsgApplication
import com.google.gson.GsonBuilder
import com.google.gson.internal.bind.SsgCastingSkipTypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.melvetix.data.DisplayMall
import com.minolio.feature.template.data.datastore.unit.tvonairvideo.ReqTTvOnAirVideoFuture
import com.minolio.feature.template.data.entity.unit.tvonairvideo.TTvOnAirVideoFutureDiData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response

class TvOnAirVideoFutureSource: TvOnAirVideoFutureRequester {

    private val request = ReqTTvOnAirVideoFuture()

    suspend fun loadTvOnAirVideoFuture(
        scope: ProducerScope<Resource<TTvOnAirVideoFutureDiData>>,
        url: String?,
        mall: DisplayMall
    ) {
        request.setUrl(url)

        // 콜백을 null 로 돌리기 위한 용도
        var retryCallback: RequestCallback<ReqTTvOnAirVideoFuture, GetFrontCommonData<TTvOnAirVideoFutureDiData>>? = null
        var netCallback: NetCallback<Any>? = null

        // Both result errors and a cancelled retry emit Error(null); nothing here closes the
        // channel after a result, so the flow stays open until its collector stops.
        retryCallback = object : RequestCallback<ReqTTvOnAirVideoFuture, GetFrontCommonData<TTvOnAirVideoFutureDiData>> {
            override fun onResultSuccess(
                bCacheData: Boolean,
                request: ReqTTvOnAirVideoFuture,
                response: GetFrontCommonData<TTvOnAirVideoFutureDiData>
            ) {
                scope.offerSsg(Resource.Success(response.data))
            }

            override fun onRetryCancel() {
                scope.offerSsg(Resource.Error(null))
            }

            override fun onResultError(
                request: ReqTTvOnAirVideoFuture,
                response: GetFrontCommonData<TTvOnAirVideoFutureDiData>
            ): Boolean {
                scope.offerSsg(Resource.Error(null))
                return true
            }
        }

        // Only HTTP errors are reported from this callback; start, finish and success do nothing
        // here.
        netCallback = object : NetCallback<Any> {
            override fun onNetSuccess(response: Any?) { }
            override fun onNetError(httpCode: Int, response: Response<*>?) {
                scope.offerSsg(Resource.Error(null))
            }

            override fun onNetFinish() { }
            override fun onNetStart() { }
        }

        val siteParams = BaseNetRequest.SiteParams(mall.siteNo)
        val params = RequestParams()
        val callback = retryCallback
        val cback = netCallback

        if (AdminMenuPrefs.getToggleState("DisplayMockUp")) {
            // mockJson stays null when the path fails the isValid check, which falls back to the
            // normal server request.
            val mockPath = "template/hometvvideo.json".takeIf { it.isValid() }
            val mockJson = mockPath?.let {
                SsgApplication.sActivityContext.assets.open(it).bufferedReader().use { reader -> reader.readText() }
            }

            if(mockJson == null) {    // 기존 서버 요청루틴
                request.send(siteParams, params, false, false, callback, cback)
            } else {
                val gsonBuilder = GsonBuilder().apply {
                    registerTypeAdapterFactory(SsgCastingSkipTypeAdapterFactory())
                }

                // The anonymous TypeToken subclass keeps the full generic type so Gson can build
                // the nested data object.
                val response: GetFrontCommonData<TTvOnAirVideoFutureDiData> =
                    gsonBuilder.create().fromJson(mockJson, object: TypeToken<GetFrontCommonData<TTvOnAirVideoFutureDiData>>() {}.type)

                if (callback != null) {
                    callback.onResultSuccess(false, request, response)
                } else {
                    request.send(siteParams, params, false, false, callback, cback)
                }
            }

        } else {    // 기존 서버 요청루틴
            request.send(siteParams, params, false, false, callback, cback)
        }

        // 채널이 닫히면 콜백 참조를 해제한다
        scope.awaitClose {
            retryCallback = null
            netCallback = null
        }

    }

    /**
     * Remove Task
     */
    override fun removeTask() {
        request.removeTask()
    }

    override fun reqTvOnAirVideoFuture(url: String?, mall: DisplayMall): Flow<Resource<TTvOnAirVideoFutureDiData>> {

        return flow {
            // The outer flow lets emitAll forward the channel's items, and flowOn moves the
            // producer, including the request and the asset read, onto the IO dispatcher.
            emitAll(callbackFlow {
                loadTvOnAirVideoFuture(this, url, mall)
            })
        }.flowOn(Dispatchers.IO)
    }

}
