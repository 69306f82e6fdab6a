/*
 * Turns the callback-based profile init request into a Flow of results. Each collection builds a
 * callbackFlow and registers two adapters that push Loading, Success and Error into its channel.
 * It then sends the request through a ReqMyProfileInit store held by this instance. The work runs
 * on the IO dispatcher, and the channel stays open until the collector cancels. removeTask
 * forwards to that same store.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.grocery.community.profile.data.datastore.ReqMyProfileInit
import com.minolio.feature.nontemplate.grocery.community.profile.data.entity.MyProfileInfoDiData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import retrofit2.Response
import unnamed.Resource as ApiResult
import unnamed.AdminMenuPrefs as FeatureToggle

@StabilityInferred(parameters = 0)
class RemoteMyProfileInfoDataSource : MyProfileInitApi {
    /**
     * One store per data source instance, shared by every collection of the flow and by
     * removeTask.
     */
    private val reqMyProfileInitStore = ReqMyProfileInit()

    override suspend fun reqMyProfileInit(
        displayMall: DisplayMall,
        additionalParam: RequestParams
    ): Flow<ApiResult<GetFrontCommonData<MyProfileInfoDiData>>> {
        // The callbackFlow is wrapped so that flowOn(Dispatchers.IO) moves the send call and the
        // producer onto the IO dispatcher. Nothing is sent until a collector starts.
        return flow {
            emitAll(callbackFlow {
                // Held in nullable vars so awaitClose can drop these references when the collector
                // stops.
                var responseCallback: ApiCallback.ApiRequestCallback<ReqMyProfileInit, GetFrontCommonData<MyProfileInfoDiData>>? =
                    ResultListener(producer = this)
                var netCallback: NetCallback<Any>? = ProfileNetCallback(producer = this)

                // Both toggle states currently send the same request.
                if (FeatureToggle.getToggleState("DisplayMockUp")) {
                    reqMyProfileInitStore.send(
                        ApiRequestSender.MallRequestParams(displayMall.siteNo),
                        additionalParam,
                        false,
                        true,
                        responseCallback,
                        netCallback
                    )
                } else {
                    reqMyProfileInitStore.send(
                        ApiRequestSender.MallRequestParams(displayMall.siteNo),
                        additionalParam,
                        false,
                        true,
                        responseCallback,
                        netCallback
                    )
                }

                // Keeps the channel open after send returns so callbacks can still deliver;
                // without it, callbackFlow fails with an IllegalStateException. Clearing the
                // locals leaves alone the adapters already passed to send.
                awaitClose {
                    responseCallback = null
                    netCallback = null
                }
            })
        }.flowOn(Dispatchers.IO)
    }

    override fun removeTask() {
        reqMyProfileInitStore.removeTask()
    }

    private class ResultListener(
        private val producer: ProducerScope<ApiResult<GetFrontCommonData<MyProfileInfoDiData>>>
    ) : ApiCallback.ApiRequestCallback<ReqMyProfileInit, GetFrontCommonData<MyProfileInfoDiData>>() {
        override fun onResultSuccess(
            bCacheData: Boolean,
            request: ReqMyProfileInit,
            response: GetFrontCommonData<MyProfileInfoDiData>
        ) {
            producer.offerSsg(ApiResult.Success(response))
        }

        override fun onResultError(
            request: ReqMyProfileInit,
            response: GetFrontCommonData<MyProfileInfoDiData>
        ): Boolean {
            // This Error carries the server's response body, unlike onNetError below, which sends
            // Error(null). The method then returns false.
            producer.offerSsg(ApiResult.Error(response))
            return false
        }
    }

    private class ProfileNetCallback(
        private val producer: ProducerScope<ApiResult<GetFrontCommonData<MyProfileInfoDiData>>>
    ) : NetCallback<Any> {
        override fun onNetStart() {
            // Loading(true) and Loading(false) mark the start and end of the network call. Where
            // they fall relative to Success or Error depends on when the sender invokes each
            // callback.
            producer.offerSsg(ApiResult.Loading(true))
        }

        override fun onNetFinish() {
            producer.offerSsg(ApiResult.Loading(false))
        }

        override fun onNetError(httpCode: Int, response: Response<*>?) {
            // httpCode and response are dropped, so collectors get an Error with a null payload
            // and can't see the status code.
            producer.offerSsg(ApiResult.Error(null))
        }

        /**
         * Success is reported through ResultListener instead, so this adapter emits nothing here.
         */
        override fun onNetSuccess(response: Any?) {}
    }
}
