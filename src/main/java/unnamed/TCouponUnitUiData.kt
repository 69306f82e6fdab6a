/*
 * Holds the coupon items to display in one mutable ArrayList.
 */
package unnamed

data class TCouponUnitUiData(
    val couponList: ArrayList<CouponUnitItem>
)
