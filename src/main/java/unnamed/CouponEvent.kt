/*
 * Sealed event type; its one case carries the clicked coupon item.
 */
package unnamed

sealed class CouponEvent {
    data class CouponClicked(val data: CouponUnitItem) : CouponEvent()
}
