/*
 * Fetches product-detail data through a ReqItemViewNew request and exposes it as a suspend call
 * returning ApiResponse. On success, the response is run through each configured ReplaceDataConfig
 * via replaceData, on the IO dispatcher, and the continuation is then resumed on Main. Network
 * errors, retry cancellation, result errors and null data each resume with a failure instead. The
 * request object is created lazily and shared by requestItemView and removeTask.
 */
package unnamed

import com.api.abcmm.GetCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.product.detail.data.datastore.ReqItemViewNew
import com.minolio.feature.product.detail.data.entity.cdn.GetProdTestCaseConfig
import com.minolio.feature.product.detail.data.entity.detail.PDInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import com.minolio.base.data.datastore.ApiRequest.RequestCallback

class ProdDetailTestDataSource(
    private val testConfigs: ArrayList<GetProdTestCaseConfig.ReplaceDataConfig>
) : ItemViewRequester {

    /**
     * The request object is built on first access; calling removeTask before any request also
     * creates it.
     */
    private val reqItemViewLazy: Lazy<ReqItemViewNew> = lazy { createReqItemView() }
    private val reqItemView: ReqItemViewNew
        get() = reqItemViewLazy.value

    override fun removeTask() {
        reqItemView.removeTask()
    }

    override suspend fun requestItemView(
        displayMall: DisplayMall,
        params: RequestParams2?,
        showRetryDialog: Boolean
    ): ApiResponse<PDInfo> {
        // The callback-based send is bridged to a suspend function by resuming this continuation
        // from whichever callback fires.
        return suspendCancellableCoroutine { continuation ->
            val netCallback = getCommonNetCallback {
                // A network failure carries the "network" tag, so callers can tell it apart from
                // the untagged failures below.
                continuation.resume(ApiResponse.failure("network"))
            }
            reqItemView.send(
                BaseApiRequest.ViewSiteParam(displayMall.siteNo), params, true, true,
                object : RequestCallback<ReqItemViewNew, GetCommonData<PDInfo?>?>() {
                    override fun onRetryCancel() {
                        // The continuation is resumed before the base retry-cancel handling runs.
                        continuation.resume(ApiResponse.failure())
                        super.onRetryCancel()
                    }

                    override fun onResultError(
                        request: ReqItemViewNew,
                        response: GetCommonData<PDInfo?>?
                    ): Boolean {
                        continuation.resume(ApiResponse.failure())
                        return false
                    }

                    override fun onResultSuccess(
                        bCacheData: Boolean,
                        request: ReqItemViewNew,
                        response: GetCommonData<PDInfo?>?
                    ) {
                        val data = response?.data
                        // A success with no data is reported as a failure rather than a success
                        // with null.
                        if (data == null) {
                            continuation.resume(ApiResponse.failure())
                            return
                        }
                        // data was read before the replacement loop, and that same reference is
                        // what the success result carries.
                        CoroutineScope(Dispatchers.IO).launch {
                            LogUtil.e("[TEST_DATA] : JDOE : change ItemView Data")
                            // Configs are applied in list order, each with the same CDN and local
                            // paths; an empty list leaves the response untouched.
                            testConfigs.forEach { replaceData(response, it, CDN_DIR_PATH, LOCAL_DIR_PATH) }
                            // The caller is resumed on the main dispatcher after all replacements
                            // have finished.
                            withContext(Dispatchers.Main) {
                                continuation.resume(ApiResponse.success(data))
                            }
                        }
                    }
                },
                netCallback
            )
        }
    }

    companion object {
        /**
         * Directory passed to replaceData together with LOCAL_DIR_PATH for every config.
         */
        const val CDN_DIR_PATH = "feature/prod/detail/json/common/partical_data/aos/"

        const val LOCAL_DIR_PATH = "detail/"

        private fun createReqItemView() : ReqItemViewNew {
            return ReqItemViewNew()
        }
    }
}
