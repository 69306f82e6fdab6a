/*
 * Item listener notified on coupon down, with its state typed as ProductFilterState.
 */
package unnamed

import unnamed.ProductFilterState as CouponItemState

interface CouponDownListener: ItemListener {
    override val state: CouponItemState

    fun onCouponDown(couponData: CouponUiData?)
}
