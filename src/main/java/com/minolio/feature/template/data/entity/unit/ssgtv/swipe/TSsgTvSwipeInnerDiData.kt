/*
 * Holds one swipe item's video, display, tag and ad-account fields, all nullable, and derives from
 * them whether the item is an advertisement under AdvertInfo, always reporting the banner ad unit
 * type.
 */
package com.minolio.feature.template.data.entity.unit.ssgtv.swipe

import unnamed.AdUnitType
import unnamed.AdvertInfo
import unnamed.isTrueY

data class TSsgTvSwipeInnerDiData(
    val dispVodcId: String?,
    val dispVodcTypeCd: String?,
    val maiTitleNm: String?,
    val dispVodcCntt: String?,
    val dispVodcFileUrl: String?,
    val dpvdRplcTextNm: String?,
    val thmnlImgFileUrl: String?,
    val dispStrtDts: String?,
    val dispEndDts: String?,
    val vodPlyRtVal: String?,
    val totLibuCnt: String?,
    val totPlyCnt: String?,
    val offerId: String?,
    val brandId: String?,
    val tagNm: String?,
    val tagNmList: ArrayList<String>?,
    val bestVodUrl: String?,
    val bestVodStrtMs: String?,
    val bestVodEndMs: String?,
    val dispVodcBrocUrl1: String?,
    val subTabTypeCd: String?,
    val ssgliveUrl: String?,
    val tareaCd: String?,
    val dispVodcUrl: String?,
    val advertYn: String?,
    override val advertAcctId: String?,
    override val advertBidId: String?,
    override val advertBilngTypeCd: String?,
    override val advertKindCd: String?,
    override val itemId: String?,
    override val advertExtensTeryDivCd: String?,
    override val priorAdvertAcctGrpId: String?,
    override val advertAcctClsId: String?,
    override val adIdx: String?,
) : AdvertInfo {
    /**
     * Recomputed on each read: true when advertYn passes isTrueY, or else when both advertAcctId
     * and advertBidId are non-null and non-blank; for example, advertYn null, account "A1" and bid
     * "" yields false.
     */
    override val isAdvertise: Boolean get() {
        return advertYn.isTrueY() || (!advertAcctId.isNullOrBlank() && !advertBidId.isNullOrBlank())
    }

    /**
     * Fixed at BANR for every instance, whatever the field values.
     */
    override val adUnitType: AdUnitType get() {
        return AdUnitType.BANR
    }
}
