/*
 * Loads associated-item data (AssoData) for a mall through a CDN request and turns its callback
 * result into a suspend call. reqAdUnit suspends until a callback resumes the continuation with an
 * ApiResponse success or failure, and removeTask forwards to the same request object.
 */
package unnamed

import com.api.abcmm.GetCommonData
import com.google.gson.Gson
import com.melvetix.data.DisplayMall
import com.minolio.feature.product.detail.data.datastore.config.ReqCdnProdFullCase
import com.minolio.feature.product.detail.data.entity.cmm.assoitem.AssoData
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import com.minolio.base.data.datastore.ApiRequest.RequestCallback

class AssoItemRepository : AdUnitRequester {

    /**
     * Built on first access, then reused by every reqAdUnit and removeTask call on this
     * repository.
     */
    private val cdnRequest = lazy { ReqCdnProdFullCase(CollectionType.AdUnit.key) }
    private val getCdnRequest get() = cdnRequest.value

    /**
     * Reading the request here builds it first if reqAdUnit has never run.
     */
    override fun removeTask() {
        getCdnRequest.removeTask()
    }

    override suspend fun reqAdUnit(
        displayMall: DisplayMall,
        assoUrl: String,
        params: RequestParams
    ): ApiResponse<AssoData> {
        // The result error, success, retry cancel and network error callbacks each resume the
        // continuation with a response.
        return suspendCancellableCoroutine { continuation ->
            getCdnRequest.send(
                BaseApiRequest.ViewSiteParam(displayMall.siteNo),
                params,
                false,
                object :
                    RequestCallback<BaseApiRequest<*>, GetCommonData<*>>() {
                    override fun onResultError(
                        request: BaseApiRequest<*>?,
                        response: GetCommonData<*>?
                    ): Boolean {
                        // A null response or msg falls back to an empty message.
                        continuation.resume(ApiResponse.failure(response?.msg ?: ""))
                        return false
                    }

                    override fun onResultSuccess(
                        bCacheData: Boolean,
                        request: BaseApiRequest<*>?,
                        response: GetCommonData<*>?
                    ) {
                        if (response != null) {
                            when (val assoData = response.data) {
                                is AssoData -> {
                                    continuation.resume(ApiResponse.success(assoData))
                                    return
                                }
                                else -> {
                                    // Round-trips the untyped data through JSON to map it onto
                                    // AssoData, such as a parsed map with matching keys. Null data
                                    // serialises to null JSON, which Gson parses back to null.
                                    val assoItemData =
                                        Gson().fromJson(
                                            Gson().toJson(response.data),
                                            AssoData::class.java
                                        )

                                    if (assoItemData != null) {
                                        continuation.resume(ApiResponse.success(assoItemData))
                                        return
                                    }
                                }
                            }
                        }

                        // Reached for a null response or for data Gson turned into null; reports
                        // the server msg when present.
                        continuation.resume(ApiResponse.failure(response?.msg ?: ""))
                    }

                    override fun onRetryCancel() {
                        // A cancelled retry still ends the suspension, with a failure that carries
                        // no message.
                        continuation.resume(ApiResponse.failure())
                        super.onRetryCancel()
                    }
                },
                getCommonNetCallback(
                    error = {
                        continuation.resume(ApiResponse.failure())
                    }
                )
            )
        }
    }
}
