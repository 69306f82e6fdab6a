/*
 * Fetches product detail data for a display mall's site and turns the callback-based
 * ReqItemViewNew request into a suspending call that returns ApiResponse<PDInfo>. requestItemView
 * suspends the caller and sends the request with a site parameter built from displayMall.siteNo.
 * It resumes from whichever callback fires: success when data arrives, or failure for a cancelled
 * retry, a result error, a null response or data, or a network error. One ReqItemViewNew, created
 * lazily, serves every request and is the object removeTask acts on.
 */
package unnamed

import com.api.abcmm.GetCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.product.detail.data.datastore.ReqItemViewNew
import com.minolio.feature.product.detail.data.entity.detail.PDInfo
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import com.minolio.base.data.datastore.ApiRequest as RequestListener
import com.minolio.base.data.datastore.BaseRequest as SiteParam

internal class ProdDetailDataSource : ItemViewRequester {

    /**
     * Built on first access and then reused, so requestItemView and removeTask work on the same
     * request object, and even a removeTask call made before any request creates it.
     */
    private val reqItemView: ReqItemViewNew by lazy {
        createReqItemView()
    }

    private fun createReqItemView(): ReqItemViewNew = ReqItemViewNew()

    override suspend fun requestItemView(
        displayMall: DisplayMall, params: RequestParams?,
        showRetryDialog: Boolean,
    ): ApiResponse<PDInfo> {
        // A continuation may be resumed only once; a second resume throws IllegalStateException.
        // Each request therefore has to end in exactly one of the callbacks below, including the
        // network callback, which resolves as failure tagged "network".
        return suspendCancellableCoroutine { continuation ->
            reqItemView.send(
                SiteParam.ViewSiteParam(
                    displayMall.siteNo,
                ),
                params,
                true,
                true,
                object :
                    RequestListener.RequestCallback<ReqItemViewNew, GetCommonData<PDInfo>>() {

                    // The user declined to retry, so the call resolves as a plain failure, and the
                    // base callback still runs its own handling afterwards.
                    override fun onRetryCancel() {
                        continuation.resume(ApiResponse.failure())
                        super.onRetryCancel()
                    }

                    override fun onResultError(
                        request: ReqItemViewNew,
                        response: GetCommonData<PDInfo>?,
                    ): Boolean {
                        // Resolves as failure before handing false back to the request machinery.
                        continuation.resume(ApiResponse.failure())
                        return false
                    }

                    override fun onResultSuccess(
                        bCacheData: Boolean,
                        request: ReqItemViewNew,
                        response: GetCommonData<PDInfo>?,
                    ) {
                        LogUtil.errorDefault("============= JDOE_TEST_MODE(/appApi/itemView.ssg) ============= ")

                        if (response != null) {
                            // The resume is moved onto the main dispatcher, and a non-null
                            // response whose data is null still resolves as failure rather than
                            // success.
                            CoroutineScope(Dispatchers.IO).launch {
                                withContext(Dispatchers.Main) {
                                    val data = response.data
                                    if (data != null) {
                                        continuation.resume(ApiResponse.success(data))
                                    } else {
                                        continuation.resume(ApiResponse.failure())
                                    }
                                }
                            }
                        } else {
                            continuation.resume(ApiResponse.failure())
                        }

                    }
                },
                getCommonNetCallback(error = {
                    continuation.resume(ApiResponse.failure("network"))
                }),
            )
        }
    }

    override fun removeTask() {
        reqItemView.removeTask()
    }

    companion object {
        /**
         * Path prefixes for detail JSON, one for a local directory and one for a CDN location,
         * visible across the module.
         */
        internal const val LOCAL_DIR_PATH = "detail/"
        internal const val CDN_DIR_PATH = "feature/prod/detail/json/common/partical_data/aos/"
    }

}
