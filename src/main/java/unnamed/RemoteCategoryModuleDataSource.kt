/*
 * Fetches category module data through a callback-based request and turns its callbacks into a
 * flow of loading, success and error results. Each collection builds a callbackFlow and points the
 * shared request at the given URL. It registers result and network callbacks that push results
 * into the producer scope, sends the request, then suspends until the channel closes. The whole
 * chain runs on the IO dispatcher, and the one request instance is shared by every call and by
 * removeTask.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.category.module.data.datastore.ReqCategoryModule
import com.minolio.feature.category.module.data.entity.CategoryModuleDiData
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
import unnamed.BaseApiRequest.MallRequestParams

class RemoteCategoryModuleDataSource : CategoryModuleRepository {
    private val request = ReqCategoryModule()

    /**
     * The outer flow builder defers creating the callbackFlow until collection, so each collector
     * triggers its own request.
     */
    override suspend fun reqCategoryModule(
        apiUrl: String?,
        displayMall: DisplayMall,
        params: RequestParams,
    ): Flow<ApiResult<CategoryModuleDiData>> = flow {
        emitAll(
            callbackFlow {
                sendRequest(this, apiUrl, displayMall, params)
            }
        )
    }.flowOn(Dispatchers.IO)

    override fun removeTask() {
        request.removeTask()
    }

    private suspend fun sendRequest(
        scope: ProducerScope<ApiResult<CategoryModuleDiData>>,
        apiUrl: String?,
        displayMall: DisplayMall,
        params: RequestParams,
    ) {
        // A null URL is stored as an empty string, and the shared request keeps whichever URL the
        // latest call set.
        request.apiUrl = apiUrl ?: ""

        var resultCallback: RequestCallback<ReqCategoryModule, GetFrontCommonData<CategoryModuleDiData>>? =
            object : RequestCallback<ReqCategoryModule, GetFrontCommonData<CategoryModuleDiData>> {

                override fun onResultSuccess(
                    isCacheData: Boolean,
                    request: ReqCategoryModule?,
                    result: GetFrontCommonData<CategoryModuleDiData>?,
                ) {
                    // A null response body yields a Success whose data is null.
                    scope.offerSsg(ApiResult.Success(_data = result?.data))
                }

                override fun onResultError(
                    request: ReqCategoryModule?,
                    error: GetFrontCommonData<CategoryModuleDiData>?,
                ): Boolean {
                    scope.offerSsg(ApiResult.Error(_data = error?.data))
                    return false
                }

                override fun onRetryCancel() {
                    scope.offerSsg(ApiResult.Error(null))
                }
            }

        var networkCallback: NetCallback<Any?>? = object : NetCallback<Any?> {
            override fun onNetStart() {
                // Loading(true) and Loading(false) bracket the network call, so collectors can
                // show and hide progress around the result.
                scope.offerSsg(ApiResult.Loading(true))
            }

            override fun onNetSuccess(result: Any?) {
            }

            override fun onNetFinish() {
                scope.offerSsg(ApiResult.Loading(false))
            }

            override fun onNetError(code: Int, errorRes: Response<*>?) {
                scope.offerSsg(ApiResult.Error(null))
            }
        }

        // The mall's site number is the only mall value passed on to the request.
        MallRequestParams(displayMall.siteNo).run {
            if (AdminMenuPrefs.getToggleState("DisplayMockUp")) {
                request.send(this, params, false, true, resultCallback, networkCallback)
            } else {
                request.send(this, params, false, true, resultCallback, networkCallback)
            }
        }

        // 채널이 닫히면 콜백 참조를 해제한다.
        scope.awaitClose {
            resultCallback = null
            networkCallback = null
        }
    }
}
