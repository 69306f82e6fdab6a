/*
 * Wraps the callback-based ReqDealOption request in a suspend function, so callers get the deal
 * option list back as an ApiResponse. requestDealOption suspends until one of its callbacks fires.
 * A success converts the payload, while a retry cancel, a server error or a network failure
 * resumes with a failure response. removeTask forwards to the same lazily created request object,
 * so both methods share one instance per requester.
 */
package unnamed

import com.api.abcmm.GetCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.product.detail.data.datastore.ReqDealOption
import com.minolio.feature.product.detail.data.entity.deal.DealItemOptionFrebieList
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import com.minolio.base.data.datastore.ApiRequest.RequestCallback

class DealOptionRequester : DealOptionService {
    /**
     * Created on first use and reused for every later call and for removeTask.
     */
    private val reqDealOption: ReqDealOption by lazy { ReqDealOption() }

    override fun removeTask() {
        reqDealOption.removeTask()
    }

    override suspend fun requestDealOption(displayMall: DisplayMall, params: RequestParams2?): ApiResponse<DealItemOptionFrebieList> {
        return suspendCancellableCoroutine { continuation ->
            reqDealOption.send(
                    BaseApiRequest.ViewSiteParam(displayMall.siteNo),
                    params,
                    true, true,
                    object : RequestCallback<ReqDealOption?, GetCommonData<DealItemOptionFrebieList?>?>() {
                        override fun onResultSuccess(
                            bCacheData: Boolean,
                            request: ReqDealOption?,
                            data: GetCommonData<DealItemOptionFrebieList?>?
                        ) {
                            continuation.resume(data.toDataResult())
                        }

                        override fun onRetryCancel() {
                            continuation.resume(ApiResponse.failure())
                            // Resumes the suspended caller before handing control to the base
                            // retry-cancel handling.
                            super.onRetryCancel()
                        }

                        override fun onResultError(
                            request: ReqDealOption?,
                            data: GetCommonData<DealItemOptionFrebieList?>?
                        ): Boolean {
                            // A null body or a missing message yields a failure with an empty
                            // message.
                            continuation.resume(ApiResponse.failure(data?.msg ?: ""))
                            return super.onResultError(request, data)
                        }
                    },
                    getCommonNetCallback {
                        // Network-level failures resume with the fixed message network, which sets
                        // them apart from server errors.
                        continuation.resume(ApiResponse.failure("network"))
                    }
            )
        }
    }
}
