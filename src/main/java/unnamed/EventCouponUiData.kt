package unnamed


/**
 * Holds the list of coupon items shown for an event.
 */
data class EventCouponUiData(
    val couponList: ArrayList<CouponItem>,
)
