/*
 * Contract for requesting a coupon download for a display mall, with an optional API URL,
 * returning a collectable flow of wrapped responses.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.melvetix.data.DisplayMall
import com.minolio.feature.template.data.entity.unit.couponunit.TCouponUnitDownloadDiData

interface CouponDownloadApi : TaskRemover {
    override fun removeTask()
    fun reqCouponDownload(
        apiUrl: String?,
        displayMall: DisplayMall,
        params: RequestParams,
    ): CollectableFlow<Resource<GetFrontCommonData<TCouponUnitDownloadDiData>>>
}
