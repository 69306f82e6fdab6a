package unnamed

import unnamed.CouponItem as CouponItem2

/**
 * The coupons are kept as a mutable ArrayList.
 */
data class EventCouponUiData(
    val couponList: ArrayList<CouponItem2>,
)
