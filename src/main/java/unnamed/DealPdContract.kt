package unnamed

/**
 * Joins item, coupon, Q&A and review-parameter callbacks, and adds getDealPDState.
 */
interface DealPdContract : ItemListener, CouponDownListener, QnAStateHandler, ReviewParamsState
{
    override fun getState(): ProductFilterState
    override fun getReviewParameters(): RequestParams2
    fun getDealPDState(): ProductFilterState
    override fun onCouponDown(couponInfo: CouponUiData?)
    override fun onQnAStateChange(qnaType: String?, borderType: String?)
}
