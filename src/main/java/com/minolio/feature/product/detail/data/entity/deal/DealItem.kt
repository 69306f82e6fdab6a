/*
 * Holds one deal product's detail data, with optional fields for prices, badges, images, banners,
 * emblems and rental price. It also implements LikeItemInfo by reading its own identifier and site
 * fields. Every constructor parameter is nullable and defaults to null, so an instance can be
 * built with any subset of values. The item name lives outside the constructor and is passed
 * through StringUtils filtering when read.
 */
package com.minolio.feature.product.detail.data.entity.deal

import com.minolio.feature.product.detail.data.entity.cmm.assoitem.AssoItemUrlData
import com.minolio.feature.product.detail.data.entity.cmm.base.ItemSellpntList
import com.minolio.feature.product.detail.data.entity.cmm.base.info.MarketingBanr
import com.minolio.feature.product.detail.data.entity.cmm.base.info.SiteBanrInfo
import com.minolio.feature.product.detail.data.entity.detail.base.BottomEmblemList
import com.minolio.feature.product.detail.data.entity.detail.base.PDBadgeItem
import unnamed.LikeItemInfo
import unnamed.StringUtils

/**
 * Only siteNo, siteNm and dispSiteNo are vars, so they can be reassigned after construction;
 * reassigning siteNo or dispSiteNo changes what the like properties below report. Because these
 * are constructor properties, they take part in equals and copy, unlike itemNm.
 */
data class DealItem (
    val itemId : String? = null,
    val salestrNo : String? = null,
    var siteNo : String? = null,
    var siteNm : String? = null,
    val itemRegDivCd : String? = null,
    var dispSiteNo : String? = null,

    val brandId : String? = null,

    val bestAmt : String? = null,
    val uitemSamePrcYn : String? = null,
    val vodDataFileNm : String? = null,

    val purchGuideCntt : String? = null,
    val purchGuideImgUrl : String? = null,
    val purchGuideImgAlt : String? = null,
    val purchGuideLink : String? = null,

    //유구상품
    val totalRecomRegCont : String? = null,
    val totalQnaCont : String? = null,

    // 유구상품 오른쪽 상단 뱃지
    val rightBadgeCd : String? = null,
    val rightBadgeNm : String? = null,

    //리뷰 평균 점수
    val recomAvgscr : String? = null,

    //공유하기 url
    val dealItemViewUrl : String? = null,

    val itemSellpntList : ArrayList<ItemSellpntList>? = null,

    //유구상품 이미지
    val uitemImgList : ArrayList<DealUItemImgList>? = null,

    //유구 상품 오른쪽 상단 뱃지(문구용)
    val rightBadgeList : ArrayList<RightBadgeItem>? = null,

    val recomExpsrYn : String? = null,

    val assoItemUrlList : ArrayList<AssoItemUrlData>? = null,

    val siteBanrInfo : SiteBanrInfo? = null,
    val marketingBanrList : ArrayList<MarketingBanr>? = null,

    val imgThumbList : ArrayList<String>? = null,

    // 딜 상품 상세 알람 대상 여부
    val dealWhinAlarmTargetYn : String? = null,

    val bottomLeftEmblemList : ArrayList<BottomEmblemList>? = null,
    val bottomRightEmblemList : ArrayList<BottomEmblemList>? = null,

    val rentalPrice : RentalPrice? = null,
    val advertCpcItemListUrl : String? = null,
    val displayPrcYn : String? = null,
    val leftBadgeList: ArrayList<PDBadgeItem>? = null
) : LikeItemInfo {
    // Not part of equals/hashCode/toString/copy; the getter returns the filtered name or ""
    var itemNm : String? = null
        get() = field?.let { StringUtils.replaceFilterWithString(it) } ?: ""

    // The like identifier is itemId itself, so it is null whenever the item has no itemId.
    override val likeId : String? get() = itemId

    // This is read on every access, so it follows later assignments to dispSiteNo.
    override val infloSiteNo get() = dispSiteNo

    // Unlike infloSiteNo, this returns siteNo.
    override val likeSiteNo get() = siteNo
}
