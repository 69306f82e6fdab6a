/*
 * Turns the request's callbacks into resumes of the waiting deal continuation: usable data becomes
 * a success, and anything else becomes a failure.
 */
package unnamed

import com.api.abcmm.GetCommonData
import com.google.gson.Gson
import com.minolio.feature.product.detail.data.entity.deal.DealInfo
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class DealItemViewResponseCallback(
    private val continuation: CancellableContinuation<ApiResponse<DealInfo>>
): RequestCallback.Adapter<BaseApiRequest<*>, GetCommonData<*>?>() {
    override fun onRetryCancel() {
        continuation.resume(ApiResponse.failure())
        super.onRetryCancel()
    }

    override fun onResultSuccess(
        bCacheData: Boolean,
        request: BaseApiRequest<*>,
        response: GetCommonData<*>?
    ) {
        // Data already of type DealInfo is used as is; otherwise it is serialised to JSON and
        // parsed back as DealInfo.
        if (response != null) {
            val data = response.data as? DealInfo
            if (data != null) {
                continuation.resume(ApiResponse.success(data))
                return
            }

            val gson = Gson().toJson(response.data)
            val obj = Gson().fromJson(gson, DealInfo::class.java)

            if (obj != null) {
                continuation.resume(ApiResponse.success(obj))
                return
            }
        }

        // Reached when the response is null or Gson yields null; a missing message becomes an
        // empty string.
        continuation.resume(ApiResponse.failure(response?.msg ?: ""))
    }

    override fun onResultError(request: BaseApiRequest<*>, response: GetCommonData<*>?): Boolean {
        continuation.resume(ApiResponse.failure(response?.msg ?: ""))
        return false
    }
}
