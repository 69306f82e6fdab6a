/*
 * Exposes whether an item is an advert, plus its ad unit type and a set of nullable ad identifiers
 * and codes.
 */
package unnamed

interface AdvertInfo {
    val isAdvertise: Boolean
    val adUnitType: AdUnitType?
    val itemId: String?
    val adIdx: String?
    val advertBilngTypeCd: String?
    val advertAcctClsId: String?
    val advertAcctId: String?
    val advertBidId: String?
    val advertKindCd: String?
    val advertExtensTeryDivCd: String?
    val priorAdvertAcctGrpId: String?


}
