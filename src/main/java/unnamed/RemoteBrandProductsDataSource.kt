/*
 * Turns the callback-based ReqBrandProducts call into a Flow of ApiResult values. reqBrandProducts
 * wraps a callbackFlow whose producer, fetchBrandProducts, wires two listeners to the channel.
 * NetCallbackListener emits Loading(true) and Loading(false) around the request and Error on HTTP
 * failure. BrandProductsResultListener emits Success or Error with the response data. A single
 * request instance is shared by all calls, so each call overwrites its apiUrl, and removeTask acts
 * on whichever task it holds.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.scfilter.brandproducts.data.datastore.ReqBrandProducts
import com.minolio.feature.scfilter.brandproducts.data.entity.BrandProductModuleDiData
import kotlin.jvm.internal.Ref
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
import com.minolio.base.data.datastore.BaseRequest

class RemoteBrandProductsDataSource : BrandProductsApi {

    /**
     * Shared across every reqBrandProducts call. Concurrent calls overwrite each other's apiUrl.
     */
    private val request: ReqBrandProducts = ReqBrandProducts()

    class BrandProductsResultListener(
        private val channel: ProducerScope<ApiResult<BrandProductModuleDiData>>,
    ) :
        ApiCallback<ReqBrandProducts, GetFrontCommonData<BrandProductModuleDiData>> {

        override fun onResultSuccess(
            bCacheData: Boolean,
            request: ReqBrandProducts?,
            response: GetFrontCommonData<BrandProductModuleDiData>?,
        ) {
            // A null response gives Success(null), so collectors must handle null data.
            channel.offerSsg(ApiResult.Success(response?.data))
        }

        override fun onResultError(
            request: ReqBrandProducts?,
            response: GetFrontCommonData<BrandProductModuleDiData>?,
        ): Boolean {
            // Error also carries whatever data the response holds, which can be null.
            channel.offerSsg(ApiResult.Error(response?.data))
            return false
        }

        override fun onRetryCancel() {
            // A cancelled retry is reported as an error with no data.
            channel.offerSsg(ApiResult.Error(null))
        }
    }

    class NetCallbackListener(
        private val channel: ProducerScope<ApiResult<BrandProductModuleDiData>>,
    ) :
        NetCallback<Any> {

        override fun onNetStart() {
            channel.offerSsg(ApiResult.Loading(true))
        }

        override fun onNetFinish() {
            channel.offerSsg(ApiResult.Loading(false))

        }

        /**
         * Emits nothing. Results reach the channel only through BrandProductsResultListener.
         */
        override fun onNetSuccess(
            response: Any?,
        ) {

        }

        /**
         * The HTTP code and response are not forwarded. Collectors see only Error(null).
         */
        override fun onNetError(httpCode: Int, response: Response<*>?) {
            channel.offerSsg(ApiResult.Error(null))
        }

    }

    /**
     * Runs when the channel closes and drops the listener references held in the refs.
     */
    private fun clearCallbacks(
        resultListener: Ref.ObjectRef<ApiCallback<*, *>?>,
        netCallbackLinstener: Ref.ObjectRef<NetCallback<*>?>,
    ) {
        resultListener.element = null
        netCallbackLinstener.element = null
    }

    private suspend fun ProducerScope<ApiResult<BrandProductModuleDiData>>.fetchBrandProducts(
        apiUrl: String?,
        mall: DisplayMall,
        body: RequestParams2,
    ) {
        // A null apiUrl is stored as an empty string.
        request.apiUrl = apiUrl.orEmpty()
        // The listeners are held in Ref.ObjectRef so that awaitClose can clear them later.
        val resultListener: Ref.ObjectRef<ApiCallback<*, *>?> =
            Ref.ObjectRef<ApiCallback<*, *>?>().apply {
                element = BrandProductsResultListener(this@fetchBrandProducts)
            }
        val netCallbackLinstener: Ref.ObjectRef<NetCallback<*>?> =
            Ref.ObjectRef<NetCallback<*>?>().apply {
                element = NetCallbackListener(this@fetchBrandProducts)
            }
        // Request params carry only the mall's site number.
        val param = BaseRequest.MallRequestParams(mall.siteNo)

        if (ToggleStore.getToggleState("DisplayMockUp")) {
            request.send(
                param, body,
                false, true,
                resultListener.element as ApiCallback<ReqBrandProducts, GetFrontCommonData<BrandProductModuleDiData>>,
                netCallbackLinstener.element
            )
        } else {
            request.send(
                param, body,
                false, true,
                resultListener.element as ApiCallback<ReqBrandProducts, GetFrontCommonData<BrandProductModuleDiData>>,
                netCallbackLinstener.element
            )
        }
        // Suspends until the collector cancels or the channel closes. Without it, callbackFlow
        // fails when the block returns.
        awaitClose { clearCallbacks(resultListener, netCallbackLinstener) }
    }


    override suspend fun reqBrandProducts(
        apiUrl: String?,
        mall: DisplayMall,
        body: RequestParams2,
    ): Flow<ApiResult<BrandProductModuleDiData>> {
       // Each collection starts a new request. flowOn moves the callbackFlow producer, including
       // send, onto Dispatchers.IO.
       return  flow { emitAll(callbackFlow { fetchBrandProducts(apiUrl,mall,body) }) }
            .flowOn(Dispatchers.IO)
    }

    /**
     * Remove current request task.
     */
    override fun removeTask() {
        request.removeTask()
    }
}
