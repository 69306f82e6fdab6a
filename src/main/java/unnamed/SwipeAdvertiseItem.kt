/*
 * Immutable advertising metadata for one swipe item, exposed through AdvertInfo, with every value
 * fixed at construction.
 */
package unnamed

/**
 * Only isAdvertise is non-null; ids and codes may be absent, and data class equality compares all
 * eleven values.
 */
data class SwipeAdvertiseItem(
    override val isAdvertise: Boolean,
    override val itemId: String?,
    override val advertAcctId: String?,
    override val advertBidId: String?,
    override val advertBilngTypeCd: String?,
    override val advertKindCd: String?,
    override val advertExtensTeryDivCd: String?,
    override val priorAdvertAcctGrpId: String?,
    override val advertAcctClsId: String?,
    override val adUnitType: AdUnitType?,
    override val adIdx: String?
) : AdvertInfo {
    /**
     * Prints every property in declaration order under a label that differs from the class name.
     */
    override fun toString(): String =
        "TSsgTvSwipeAdvertiseItem(isAdvertise=$isAdvertise, itemId=$itemId, advertAcctId=$advertAcctId, " +
            "advertBidId=$advertBidId, advertBilngTypeCd=$advertBilngTypeCd, advertKindCd=$advertKindCd, " +
            "advertExtensTeryDivCd=$advertExtensTeryDivCd, priorAdvertAcctGrpId=$priorAdvertAcctGrpId, " +
            "advertAcctClsId=$advertAcctClsId, adUnitType=$adUnitType, adIdx=$adIdx)"
}
