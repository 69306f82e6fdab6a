package unnamed

/**
 * An item or module that may stand on an ad: the advert ids it carries, for the page-view ad log
 * (AdTracker.getItem). Any id may be null when the unit is not an ad.
 * Kotlin implementers override the ids as properties; Java implementers and callers use getX().
 */
interface AdvertiseTarget {
    fun isAdvertise(): Boolean

    /** The unit kind as the ad log names it, for example "item". */
    val adUnitType: String

    val itemId: String?

    val advertAcctId: String?

    val advertAcctClsId: String?

    val advertBidId: String?

    val advertKindCd: String?

    val advertBilngTypeCd: String?

    val advertExtensTeryDivCd: String?

    val priorAdvertAcctGrpId: String?
}
