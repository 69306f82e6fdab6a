/*
 * Sends a coupon download request for one coupon item on a background coroutine and reports the
 * outcome through callbacks supplied by the caller. It builds the parameters from the item and the
 * current mall, calls the remote source, and passes each non-null result to a new
 * CouponDownloadCollector.
 */
package unnamed

import com.api.abcmm.GetFrontCommonData
import com.minolio.feature.template.data.entity.unit.couponunit.TCouponUnitDownloadDiData
import com.minolio.feature.template.data.entity.unit.couponunit.TCouponUnitItemDiData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch

class CouponUnitDownloader(
    private val repository: CommunityRemoteSource,
    private val scope: CoroutineScope,
    private val bridgeCallback: ScreenContext
) {
    /**
     * Returns at once, and results arrive only through the two callbacks.
     */
    fun downloadCoupon(
        data: TCouponUnitItemDiData,
        onSuccess: (TCouponUnitDownloadDiData) -> Unit,
        onError: (GetFrontCommonData<TCouponUnitDownloadDiData>?) -> Unit,
    ){
        // Collection runs in this coroutine on Dispatchers.Default, so the callbacks are invoked
        // off the main thread unless they switch threads themselves.
        scope.launch(Dispatchers.Default) {
            val params = RequestParams.create()
            params.put("siteNo", bridgeCallback.displayMall.siteNo)
            params.put("likeCouponValue", data.likeCouponValue)
            params.put("offerId", data.offerId)
            params.put("clipCheckYn", data.clipCheckYn)

            // Null emissions are dropped. Each call gets a fresh collector; the request targets the
            // item's own newCouponUrl and the current mall.
            repository.downloadCoupon(data.newCouponUrl, bridgeCallback.displayMall, params)
                .filterNotNull()
                .collect(
                    CouponDownloadCollector(
                        onSuccess,
                        this,
                        onError
                    )
                )
        }
    }
}
