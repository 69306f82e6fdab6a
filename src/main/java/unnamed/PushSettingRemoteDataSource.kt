/*
 * Fetches push-setting data through a callback-based request and exposes it as a Flow of Resource
 * values. requestApi wraps fetchPushSetting in a callbackFlow, which runs on the IO dispatcher.
 * The request callbacks push Success or Error into the producer channel through offerSsg.
 * awaitClose then holds the producer open until the collector stops. removeTask cancels work on
 * the single request object shared by every call.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.minolio.ssgtalk.data.datastore.ReqSsgTalkPushSetting
import com.minolio.ssgtalk.data.entity.SsgTalkPushSettingDiData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response
import com.minolio.base.data.datastore.ApiRequest.RequestCallback

class PushSettingRemoteDataSource : PushSettingRemoteSource {

    /**
     * One request instance is reused for every requestApi call, and removeTask acts on it.
     */
    private val request: ReqSsgTalkPushSetting = ReqSsgTalkPushSetting()

    override fun requestApi(
        params: RequestParams
    ): Flow<Resource<SsgTalkPushSettingDiData>> {
        return flow {
            emitAll(callbackFlow {
                fetchPushSetting(this, params)
            })
        }.flowOn(Dispatchers.IO)
    }

    suspend fun fetchPushSetting(
        channel: ProducerScope<Resource<SsgTalkPushSettingDiData>>,
        params: RequestParams
    ) {
        // apply adds deviceType to the caller's own params object and returns that same object.
        val apiParams = params.apply {
            put("deviceType", "aos")
        }

        var successCallback: RequestCallback<ReqSsgTalkPushSetting, GetFrontCommonData<SsgTalkPushSettingDiData>>? =
            object : RequestCallback<ReqSsgTalkPushSetting, GetFrontCommonData<SsgTalkPushSettingDiData>>() {
                override fun onResultError(request: ReqSsgTalkPushSetting?, response: GetFrontCommonData<SsgTalkPushSettingDiData>?): Boolean {
                    // An API-level error still forwards whatever data the response carried, which
                    // may be null.
                    channel.offerSsg(Resource.Error(_data = response?.data))
                    return false
                }

                override fun onResultSuccess(
                    bCacheData: Boolean,
                    request: ReqSsgTalkPushSetting?,
                    response: GetFrontCommonData<SsgTalkPushSettingDiData>?
                ) {
                    channel.offerSsg(Resource.Success(_data = response?.data))
                }
            }

        var errorCallback: NetCallback<Any?>? = object : NetCallback.NetCallbackAdapter<Any?>() {
            // An HTTP or network failure emits Error with no data.
            override fun onNetError(httpCode: Int, response: Response<*>?) {
                channel.offerSsg(Resource.Error(_data = null))
            }
        }

        if (AdminMenuPrefs.getToggleState("DisplayMockUp")) {
            request.send(
                ViewSiteParam(MallManager.topDisplayMall.siteNo),
                apiParams,
                false,
                false,
                successCallback,
                errorCallback
            )
        } else {
            request.send(
                ViewSiteParam(MallManager.topDisplayMall.siteNo),
                apiParams,
                false,
                false,
                successCallback,
                errorCallback
            )
        }

        // callbackFlow requires the block to suspend here, or it fails once the block returns. On
        // close, only the local callback references are cleared.
        channel.awaitClose {
            successCallback = null
            errorCallback = null
        }
    }

    override fun removeTask() {
        request.removeTask()
    }
}
