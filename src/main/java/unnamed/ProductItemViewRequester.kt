/*
 * Turns the callback-based item view request into a suspending call that yields an ApiResponse of
 * product detail info. The request object is created lazily on first use and reused for later
 * calls and for removeTask. Each callback path resumes the coroutine with a success or failure
 * response: retry cancel, result error, success or network failure.
 */
package unnamed

import com.api.abcmm.GetCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.product.detail.data.datastore.ReqItemViewNew
import com.minolio.feature.product.detail.data.entity.detail.PDInfo
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import com.minolio.base.data.datastore.ApiRequest.RequestCallback

class ProductItemViewRequester : ItemViewRequester {

    private val reqItemView: Lazy<ReqItemViewNew> = lazy { createReqItemView() }

    private fun createReqItemView(): ReqItemViewNew {
        return ReqItemViewNew()
    }

    fun getReqItemView(): ReqItemViewNew {
        return reqItemView.value
    }

    override suspend fun requestItemView(
        displayMall: DisplayMall,
        params: RequestParams?,
        showRetryDialog: Boolean
    ): ApiResponse<PDInfo>  = suspendCancellableCoroutine { en ->

        getReqItemView().send(
            ViewSiteParam(displayMall.siteNo),
            params,
            true,
            showRetryDialog,
            object : RequestCallback<ReqItemViewNew, GetCommonData<PDInfo>>() {
                override fun onRetryCancel() {
                    en.resume(ApiResponse.failure())
                    super.onRetryCancel()
                }

                override fun onResultError(req: ReqItemViewNew?, result: GetCommonData<PDInfo>?): Boolean {
                    // A null result or message gives a failure with an empty message.
                    en.resume(ApiResponse.failure(result?.msg ?: ""))
                    return false
                }

                override fun onResultSuccess(bCacheData: Boolean, req: ReqItemViewNew?, result: GetCommonData<PDInfo>?) {
                    // Converting the raw result, including a null one, is left to toDataResult.
                    en.resume(result.toDataResult())
                }

            },
            getCommonNetCallback {
                // Network errors become a failure whose message is network.
                en.resume(ApiResponse.failure("network"))
            }
        )
    }

    override fun removeTask() {
        getReqItemView().removeTask()
    }
}
