/*
 * Deletes history items with a ReqHistoryDelete request and turns its callbacks into a Flow of
 * ApiResult values. reqHistoryRemove wraps sendHistoryRemove in a callbackFlow that runs on
 * Dispatchers.IO. The network callback sends Loading(true) on start, Loading(false) on finish and
 * Error(null) on a network error. The result callback sends Success or Error carrying the
 * response's data. The flow stays open until its collector cancels it, and awaitClose then drops
 * the callback references.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.nontemplate.history.data.datastore.ReqHistoryDelete
import com.minolio.feature.nontemplate.history.data.entity.HistoryItem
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
import unnamed.AdminMenuPrefs as ToggleStore
import unnamed.BaseApiRequest.MallRequestParams

class RemoteHistoryRemoveDataSource : HistoryRemoveDataSource {

    /**
     * One request object per data source, shared by all sends, so removeTask affects every task
     * started through this instance.
     */
    private val reqHistoryDelete: ReqHistoryDelete = ReqHistoryDelete()

    /** API 호출 */
    suspend fun ProducerScope<ApiResult<ArrayList<HistoryItem>?>>.sendHistoryRemove(
        displayMall: DisplayMall,
        params: RequestParams,
    ) {
        // Both callbacks hold the producer so they can push results into the channel. They are
        // vars so awaitClose can release them.
        var apiResultCallback: ApiCallback.ApiRequestCallback<ReqHistoryDelete, GetFrontCommonData<ArrayList<HistoryItem>?>?>? =
            RemoveResultCallback(
                this
            )

        var netCallback: NetCallback<Any?>? =
            RemoveNetCallback(
                this
            )

        reqHistoryDelete.run {
            if (ToggleStore.getToggleState("DisplayMockUp")) {
                send(
                    MallRequestParams(displayMall.siteNo),
                    params,
                    false,
                    true,
                    apiResultCallback,
                    netCallback
                )
            } else {
                send(
                    MallRequestParams(displayMall.siteNo),
                    params,
                    false,
                    true,
                    apiResultCallback,
                    netCallback
                )
            }

            // 채널이 닫히면 콜백 참조를 해제
            awaitClose {
                apiResultCallback = null
                netCallback = null
            }

        }
    }

    class RemoveResultCallback(private val producer: ProducerScope<ApiResult<ArrayList<HistoryItem>?>>) :
        ApiCallback.ApiRequestCallback<ReqHistoryDelete, GetFrontCommonData<ArrayList<HistoryItem>?>?>() {
        override fun onResultSuccess(
            bCacheData: Boolean,
            request: ReqHistoryDelete,
            response: GetFrontCommonData<ArrayList<HistoryItem>?>?
        ) {
            // A null response becomes Success(null).
            producer.offerSsg(ApiResult.Success(response?.data))
        }

        override fun onResultError(
            request: ReqHistoryDelete,
            response: GetFrontCommonData<ArrayList<HistoryItem>?>?
        ): Boolean {
            producer.offerSsg(ApiResult.Error(response?.data))
            return false
        }
    }

    class RemoveNetCallback(private val producer: ProducerScope<ApiResult<ArrayList<HistoryItem>?>>) :
        NetCallback<Any?> {
        override fun onNetStart() {
            producer.offerSsg(ApiResult.Loading(true))
        }

        override fun onNetFinish() {
            producer.offerSsg(ApiResult.Loading(false))
        }

        override fun onNetSuccess(data: Any?) {}

        override fun onNetError(code: Int, response: Response<*>?) {
            // Network failures carry no response body, so the error holds null data.
            producer.offerSsg(ApiResult.Error(null))
        }
    }

    /**
     * 모든 태스크 삭제
     */
    override fun removeTask() {
        reqHistoryDelete.removeTask()
    }


    /** History 삭제 In callbackFlow
     * 삭제 결과를 받아옴 */
    override suspend fun reqHistoryRemove(
        displayMall: DisplayMall,
        params: RequestParams
    ): Flow<ApiResult<ArrayList<HistoryItem>?>> {
        // flowOn moves the request and callback registration onto the IO dispatcher. Collectors
        // still receive the values in their own context.
        return flow {
            emitAll(
                callbackFlow {
                    sendHistoryRemove(
                        displayMall,
                        params
                    )
                }
            )
        }.flowOn(Dispatchers.IO)
    }
}
