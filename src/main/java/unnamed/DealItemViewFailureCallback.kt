/*
 * Resumes the waiting deal request with a failure carrying the fixed "network" message when
 * invoked as the error callback.
 */
package unnamed

import com.minolio.feature.product.detail.data.entity.deal.DealInfo
import kotlinx.coroutines.CancellableContinuation
import kotlin.coroutines.resume

class DealItemViewFailureCallback(
    private val continuation: CancellableContinuation<ApiResponse<DealInfo>>
): () -> Unit {
    override fun invoke() {
        continuation.resume(ApiResponse.failure("network"))
    }
}
