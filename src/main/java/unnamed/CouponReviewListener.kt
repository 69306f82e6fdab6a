/*
 * Merges five parent interfaces into one listener contract and redeclares several of their members
 * as abstract overrides using the aliased types.
 */
package unnamed

import unnamed.CouponUiData as CouponData
import unnamed.ProductFilterState as ScreenState
import unnamed.RequestParams2 as ReviewParameters

interface CouponReviewListener: ItemListener, CouponDownListener, QnAStateHandler, ReviewParamsState, FullCaseTestState {
    override val reviewParameters: ReviewParameters

    override val state: ScreenState

    override val isFullCaseTest: Boolean

    /**
     * The coupon may be null, so implementations must handle its absence.
     */
    override fun onCouponDown(coupon: CouponData?)

    override fun onQnAStateChange(id: String?, state: String?)
}
