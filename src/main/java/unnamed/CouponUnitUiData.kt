package unnamed

/**
 * The coupon unit of a template: its coupons in display order, never empty when built by
 * getTCouponUnitUiData.
 */
data class CouponUnitUiData(
    val couponList: ArrayList<CouponUnitItem>
)
