/*
 * Turns the callback-based URL test case request into a Flow of Resource values. Each collection
 * sends the request for the top display mall's site number, and ResultCallback and
 * UrlTestCaseNetCallback push loading, success and error values into the same producer scope.
 * removeTask passes cancellation on to the shared request object.
 */
package unnamed

import unnamed.MallManager as DisplayMallProvider
import com.admin.feature.urltest.data.datastore.ReqUrlTestCase
import com.admin.feature.urltest.data.entity.UrlTestCaseDiData
import com.admin.feature.urltest.data.entity.UrlTestCaseResult

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn

import unnamed.BaseApiRequest.MallRequestParams
import unnamed.Resource as ApiResult
import unnamed.AdminMenuPrefs as ToggleStore
import unnamed.TaskRemover as CancellableTask

class RemoteUrlTestCaseDataSource : CancellableTask {

    private val urlTestCaseRequest = ReqUrlTestCase()

    /**
     * Both callbacks wrap the current producer scope, so everything they offer reaches this
     * collection's channel.
     */
    private suspend fun ProducerScope<ApiResult<UrlTestCaseDiData>>.sendAndAwaitClose() {

        var resultCallback: ApiCallback<ReqUrlTestCase, UrlTestCaseResult>? =
            ResultCallback(this@sendAndAwaitClose)
        var netCallback: NetCallback<Any>? = UrlTestCaseNetCallback(this@sendAndAwaitClose)

        // The DisplayMockUp toggle in the admin menu store picks the branch that sends the
        // request.
        if (ToggleStore.getToggleState("DisplayMockUp")) {//display mock

            urlTestCaseRequest.send(
                MallRequestParams(DisplayMallProvider.getTopDisplayMall().siteNo),
                RequestParams.create(),
                false,
                false,
                resultCallback,
                netCallback
            )
        } else {
            urlTestCaseRequest.send(
                MallRequestParams(DisplayMallProvider.getTopDisplayMall().siteNo),
                RequestParams.create(),
                false,
                false,
                resultCallback,
                netCallback
            )
        }
        // Suspends until the channel closes or the collector cancels. callbackFlow needs this and
        // throws IllegalStateException if its block returns without it. On close, the local
        // callback references are cleared.
        awaitClose {
            resultCallback = null
            netCallback = null
        }
    }

    override fun removeTask() {
        urlTestCaseRequest.removeTask()
    }

    /**
     * Wrapping callbackFlow in flow with emitAll means the request is sent only once a collector
     * starts. flowOn moves sending and callback work to the IO dispatcher.
     */
    suspend fun reqUrlTestCase(): Flow<ApiResult<UrlTestCaseDiData>> = flow {
        emitAll(callbackFlow {
            sendAndAwaitClose()
        })
    }.flowOn(Dispatchers.IO)

    /**
     * Maps request outcomes to Resource: success carries the response data, and a retry cancel
     * yields an Error with no data.
     */
    class ResultCallback(private val producerScope: ProducerScope<ApiResult<UrlTestCaseDiData>>) :
        ApiCallback<ReqUrlTestCase, UrlTestCaseResult> {
        override fun onRetryCancel() {
            ChannelUtil.offerSsg(
                producerScope,
                ApiResult.Error(
                    null
                )
            )
        }

        override fun onResultSuccess(
            bCacheData: Boolean,
            request: ReqUrlTestCase?,
            response: UrlTestCaseResult?
        ) {
            ChannelUtil.offerSsg(
                producerScope,
                ApiResult.Success(response?.data)
            )
        }

        // Emits the response's data, which is null when the response itself is null.
        override fun onResultError(
            request: ReqUrlTestCase?,
            response: UrlTestCaseResult?
        ): Boolean {
            ChannelUtil.offerSsg(
                producerScope,
                ApiResult.Error(response?.data)
            )
            return false
        }
    }
}
