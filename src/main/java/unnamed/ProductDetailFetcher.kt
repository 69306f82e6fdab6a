/*
 * Turns a callback-based CDN product request into a suspend function that returns
 * ApiResponse<PDInfo>. A single ReqCdnProdFullCase is created lazily and reused, so removeTask and
 * every requestItemView call act on the same request object. A successful response is accepted
 * when its data is already a PDInfo, or when it converts to one through Gson. Errors, retry
 * cancellation and network failures resume with a failure that carries the server message, no
 * message, or "network". The continuation can be resumed only once, so exactly one of these
 * callbacks is expected to fire per request.
 */
package unnamed

import com.api.abcmm.GetCommonData
import com.google.gson.Gson
import com.melvetix.data.DisplayMall
import com.minolio.feature.product.detail.data.datastore.config.ReqCdnProdFullCase
import com.minolio.feature.product.detail.data.entity.detail.PDInfo
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import com.minolio.base.data.datastore.ApiRequest.RequestCallback

class ProductDetailFetcher : ItemViewRequester {

    /**
     * The request is built only on first use, keyed by the ItemView collection key.
     */
    private val reqCdnProdFullCase: Lazy<ReqCdnProdFullCase> = lazy {
        ReqCdnProdFullCase(CollectionType.ItemView.key)
    }

    private fun getRequest(): ReqCdnProdFullCase = reqCdnProdFullCase.value

    override fun removeTask() = getRequest().removeTask()

    override suspend fun requestItemView(
        displayMall: DisplayMall,
        params: RequestParams?,
        showRetryDialog: Boolean
    ): ApiResponse<PDInfo> = suspendCancellableCoroutine { continuation ->
        getRequest().send(
            BaseApiRequest.ViewSiteParam(displayMall.siteNo),
            params,
            true,
            showRetryDialog,
            object : RequestCallback<BaseApiRequest<*>, GetCommonData<*>>() {
                // A non-null response gives success when its data is a PDInfo or converts to one;
                // otherwise it gives a failure with the response message, or an empty string.
                override fun onResultSuccess(
                    bCacheData: Boolean,
                    request: BaseApiRequest<*>,
                    response: GetCommonData<*>?
                ) {
                    if (response != null) {
                        // data가 PDInfo가 아니면 JSON 문자열로 변환 후 다시 파싱
                        (response.data as? PDInfo)?.let {
                            continuation.resume(ApiResponse.success(it))
                        } ?: run {
                            // Serialising and reparsing turns data of another runtime type into a
                            // PDInfo; null data serialises to "null" and parses back to null,
                            // which leads to the failure branch.
                            Gson().fromJson(Gson().toJson(response.data), PDInfo::class.java)
                                ?.let {
                                    continuation.resume(ApiResponse.success(it))
                                } ?: run {
                                continuation.resume(ApiResponse.failure(response.msg ?: ""))
                            }
                        }
                    } else {
                        // In this branch response is null, so the message always falls back to an
                        // empty string.
                        continuation.resume(ApiResponse.failure(response?.msg ?: ""))
                    }
                }

                override fun onResultError(
                    request: BaseApiRequest<*>?,
                    result: GetCommonData<*>?
                ): Boolean {
                    continuation.resume(ApiResponse.failure(result?.msg ?: ""))
                    return false
                }

                override fun onRetryCancel() {
                    // The continuation is resumed before the superclass retry-cancel handling
                    // runs.
                    continuation.resume(ApiResponse.failure())
                    super.onRetryCancel()
                }
            },
            getCommonNetCallback({
                // Every network failure carries the fixed message "network".
                continuation.resume(ApiResponse.failure("network"))
            })
        )
    }
}
