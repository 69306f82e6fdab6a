/*
 * Turns each result emitted by a coupon download request into one callback. The unwrapped payload
 * goes to onSuccess, while an error status or a missing payload sends the whole response wrapper,
 * which may be null, to onError.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.minolio.feature.template.data.entity.unit.couponunit.TCouponUnitDownloadDiData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import unnamed.Resource as ApiResult

class CouponDownloadCollector(
    private val onSuccess: (TCouponUnitDownloadDiData) -> Unit,
    private val scope: CoroutineScope,
    private val onError: (GetFrontCommonData<TCouponUnitDownloadDiData>?) -> Unit,
) : FlowCollector<ApiResult<GetFrontCommonData<TCouponUnitDownloadDiData>>>{
    override suspend fun emit(value: ApiResult<GetFrontCommonData<TCouponUnitDownloadDiData>>) {
        with(scope) {
            when (value.status) {
                // Loading emissions are ignored, so no callback fires until a success or error
                // status arrives.
                ResourceStatus.LOADING ->{}
                ResourceStatus.SUCCESS -> {
                    // A successful response without a payload is reported as an error
                    value.data?.data?.run(onSuccess) ?: onError(value.data)
                }
                ResourceStatus.ERROR -> {
                    // The wrapper is forwarded as it stands, since it may be null or may still
                    // carry server data.
                    onError(value.data)
                }
            }
        }
    }
}
