/*
 * Turns the callback-based replace-item request into a Flow of ApiResult values.
 * reqAlternativeProducts builds a callbackFlow whose producer, fetchAlternatives, sends the
 * request through the shared replaceRequest and hands each callback event to offerSsg:
 * Loading(true) at start, Success or Error from the result callbacks, Error(null) on network
 * failure, then Loading(false) and a channel close at finish. The producer stays suspended in
 * awaitClose until that close or until the collector cancels. removeTask forwards to the same
 * request object.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.api.replace.ReqReplaceItem
import com.api.replace.data.AlternativeDiData
import com.melvetix.data.DisplayMall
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
import unnamed.AlternativeProductsSource as AlternativeProductsDataSource
import unnamed.AdminMenuPrefs as FeatureToggle
import com.minolio.base.data.datastore.ApiRequest as ApiResultCallback

class AlternativeProductsDataSourceImpl : AlternativeProductsDataSource {

    /**
     * One request object shared by every collection of reqAlternativeProducts and by removeTask.
     */
    private val replaceRequest = ReqReplaceItem()

    /**
     * Flow 콜백을 처리하는 확장 함수
     */
    private suspend fun ProducerScope<ApiResult<AlternativeDiData>>.fetchAlternatives(
        displayMall: DisplayMall,
        params: RequestParams,
    ) {
        // API 응답 콜백 처리
        var resultCallback: ApiResultCallback.ApiRequestCallback<ReqReplaceItem, GetFrontCommonData<AlternativeDiData>>? =
            object : ApiResultCallback.ApiRequestCallback<ReqReplaceItem, GetFrontCommonData<AlternativeDiData>>() {
                // Result-level failure: the failed response's data is wrapped in Error and passed
                // on to the collector.
                override fun onResultError(
                    request: ReqReplaceItem,
                    response: GetFrontCommonData<AlternativeDiData>,
                ): Boolean {
                    // API 에러 처리
                    this@fetchAlternatives.offerSsg(ApiResult.Error(response.data))
                    return false
                }

                override fun onResultSuccess(
                    bCacheData: Boolean,
                    request: ReqReplaceItem,
                    response: GetFrontCommonData<AlternativeDiData>,
                ) {
                    // API 성공 처리
                    this@fetchAlternatives.offerSsg(ApiResult.Success(response.data))
                }
            }

        // 네트워크 요청 콜백 처리
        var netCallback: NetCallback<Any>? = object : NetCallback<Any> {
            override fun onNetError(httpCode: Int, response: Response<*>?) {
                // 네트워크 에러 처리
                this@fetchAlternatives.offerSsg(ApiResult.Error(null))
            }

            override fun onNetFinish() {
                // 네트워크 요청 종료 처리
                this@fetchAlternatives.offerSsg(ApiResult.Loading(false))
                // Closing after the final Loading(false) ends the callbackFlow, which lets
                // awaitClose return and completes the collector's flow.
                this@fetchAlternatives.close()
            }

            override fun onNetStart() {
                // 네트워크 요청 시작 처리
                this@fetchAlternatives.offerSsg(ApiResult.Loading(true))
            }

            override fun onNetSuccess(response: Any?) {
            }
        }

        // 요청 전송
        val requestParams = ApiRequestSender.MallRequestParams(displayMall.siteNo)
        if (FeatureToggle.getToggleState("DisplayMockUp")) {
            replaceRequest.send(
                requestParams,
                params,
                false,
                true,
                resultCallback,
                netCallback,
            )
        } else {
            replaceRequest.send(
                requestParams,
                params,
                false,
                true,
                resultCallback,
                netCallback,
            )
        }

        // 콜백 channel close 시에 콜백 초기화
        awaitClose {
            // Runs on close or on cancellation and drops this function's references to both
            // callbacks.
            resultCallback = null
            netCallback = null
        }
    }

    override fun removeTask() {
        replaceRequest.removeTask()
    }

    /**
     * Each collection starts a new callbackFlow and so a new send; flowOn(Dispatchers.Main) runs
     * the producer, and with it the send call, on the main dispatcher.
     */
    override suspend fun reqAlternativeProducts(
        displayMall: DisplayMall,
        params: RequestParams,
    ): Flow<ApiResult<AlternativeDiData>> = flow {
        val resultFlow = callbackFlow<ApiResult<AlternativeDiData>> {
            fetchAlternatives(displayMall, params)
        }
        // Forwards every item until the channel closes, so the outer flow completes only after
        // onNetFinish or cancellation.
        emitAll(resultFlow)
    }.flowOn(Dispatchers.Main)
}
