package unnamed

/**
 * Joins item, coupon, Q&A and review-parameter callbacks, and adds dealPDState.
 */
interface DealPdContract : ItemListener, CouponDownListener, QnAStateHandler, ReviewParamsState
{
    override val state: ProductFilterState
    override val reviewParameters: RequestParams2
    val dealPDState: ProductFilterState
    override fun onCouponDown(couponInfo: CouponUiData?)
    override fun onQnAStateChange(qnaType: String?, borderType: String?)
}
