/*
 * Issues a popup coupon: it builds request parameters from the coupon item and hands them to
 * CouponIssueHelper. Both cancel methods cancel the helper's work and ignore apiType.
 */
package unnamed

import com.api.launch.option.data.CouponItem
import com.melvetix.data.DisplayMall

class CouponRepository : TaskCanceller {

    val datasource = CouponIssueHelper()

    suspend fun requestCoupon(displayMall: DisplayMall, couponItem: CouponItem): String? {
        val params = RequestParams2.create().apply {
            put("offerId", couponItem.cpnOfferId)
            put("offerDtlSeq", 1)
            put("userId", "app_popup_${couponItem.popupId}")
        }
        return datasource.requestCoupon(displayMall, params)
    }

    override fun cancel(apiType: String) {
        datasource.cancel()
    }

    override fun removeTasks() {
        datasource.cancel()
    }
}
