/*
 * Holds one brand ranking swipe entry (rank, fluctuation, brand names, product list, links, like
 * info, optional ad data and banner) and exposes it as an ad source. Ad fields are read from
 * adInfo, and those typed non-null fall back to empty strings. The remaining ad identifiers are
 * always null.
 */
package com.minolio.feature.template.data.entity.unit.brand

import com.api.banner.data.entity.BannerList
import com.api.like.data.LikeInfo
import com.minolio.feature.abcmm.data.entity.AdInfoDiData
import unnamed.AdUnitType
import unnamed.AdvertInfo as AdvertiseSource
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import unnamed.StringUtils2
import unnamed.StringUtils

// 브랜드 랭킹 스와이프
data class TBrandRankSwipeDiItem(val rank: String?,
                                 val flucType: String?,
                                 val flucOrdr: String?,
                                 val brandNm: String?,
                                 val brandSubNm: String?,
                                 val brandId:String?,
                                 val itemList: ArrayList<ItemUnit>?,
                                 val lnkdUrl: String?,
                                 val lnkdUrlText: String?,
                                 val open: String?,
                                 val clipInfo: LikeInfo?,
                                 val bottomLnkdUrlText: String?,
                                 val adYn: String? = null,
                                 val newYn: String? = null,
                                 val openBtnYn:String?,
                                 val adInfo : AdInfoDiData? = null,
                                 val banr : BannerList? = null
):
    AdvertiseSource
{
    // The entry carries no ad index or item id, so both getters return null.
    override val adIdx: String?
        get() = null
    override val itemId: String?
        get() = null
    // True when adYn passes StringUtils2.isTrueY, or when neither the account id nor the bid id is
    // blank; both ids come from adInfo.
    override val isAdvertise: Boolean get() = StringUtils2.isTrueY(adYn) || (!StringUtils.isBlank(advertAcctId) && !StringUtils.isBlank(advertBidId))

    // Non-null type, so the elvis gives an empty string when adInfo or its field is null.
    override val advertAcctId: String
        get() = adInfo?.advertAcctId?:""

    override val advertBidId: String
        get() = adInfo?.advertBidId?:""

    override val priorAdvertAcctGrpId: String?
        get() = null
    override val advertAcctClsId: String?
        get() = null
    override val advertBilngTypeCd: String
        get() = adInfo?.advertBilngTypeCd?:""

    override val advertExtensTeryDivCd: String?
        get() = null
    // Reads adInfo's lowercase advertkindcd field.
    override val advertKindCd: String
        get() = adInfo?.advertkindcd?:""

    // Always banner, whatever adInfo holds.
    override val adUnitType: AdUnitType get() = AdUnitType.BANR


}
