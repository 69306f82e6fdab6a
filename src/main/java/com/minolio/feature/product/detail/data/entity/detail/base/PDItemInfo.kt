/*
 * Holds the information sections for one product detail item in a single data class. Every
 * property is nullable and defaults to null, so an instance can be built with any subset of
 * sections and readers must null-check each one. Four properties (offerInfoList, cardInfoList,
 * deliInfoList and fstSellprcInfo) are var and can be reassigned after construction; the rest stay
 * fixed once built.
 */
package com.minolio.feature.product.detail.data.entity.detail.base

import com.minolio.feature.product.detail.data.entity.cmm.base.info.AddNoticeInfo
import com.minolio.feature.product.detail.data.entity.cmm.base.info.DeliBanrInfo
import com.minolio.feature.product.detail.data.entity.cmm.base.info.DeptShoppingBag
import com.minolio.feature.product.detail.data.entity.cmm.base.info.FstSellprcInfo
import com.minolio.feature.product.detail.data.entity.cmm.base.info.GiftPackInfo
import com.minolio.feature.product.detail.data.entity.cmm.base.info.InfoListItem
import com.minolio.feature.product.detail.data.entity.cmm.base.info.MarketingBanr
import com.minolio.feature.product.detail.data.entity.cmm.base.info.MomKidsCouponInfoItem
import com.minolio.feature.product.detail.data.entity.cmm.base.info.MomKidsMultiPurchItem
import com.minolio.feature.product.detail.data.entity.cmm.base.info.SiteBanrInfo
import com.minolio.feature.product.detail.data.entity.cmm.base.info.TaxRecoInfo
import com.minolio.feature.product.detail.data.entity.cmm.base.info.ThankYouCardInfo
import com.minolio.feature.product.detail.data.entity.cmm.coupon.CouponInfoItem
import com.minolio.feature.product.detail.data.entity.cmm.prdinfo.PrdInfoDeliRoot
import com.minolio.feature.product.detail.data.entity.cmm.prdinfo.PrdInfoRoot
import java.util.ArrayList

/**
 * As a data class, its equals, hashCode and copy cover all nineteen properties. Two instances are
 * equal only when every list matches element by element. copy shares the same ArrayList objects
 * rather than duplicating them, and those lists stay mutable even behind val properties.
 */
data class PDItemInfo(
    var offerInfoList: ArrayList<PrdInfoRoot>? = null,
    var cardInfoList: ArrayList<PrdInfoRoot>? = null,
    var deliInfoList: ArrayList<PrdInfoDeliRoot>? = null, // 배송 정보
    val addNotiInfo: AddNoticeInfo? = null,
    val taxRecoInfo: TaxRecoInfo? = null,
    val shppngBagInfo: DeptShoppingBag? = null,
    val giftPackInfo: GiftPackInfo? = null,
    val siteBanrInfo: SiteBanrInfo? = null,
    val deliBanrInfo: DeliBanrInfo? = null,
    var fstSellprcInfo: FstSellprcInfo? = null,
    val thankYouCardInfo: ThankYouCardInfo? = null,
    val banrInfoList: ArrayList<InfoListItem>? = null,
    val couponInfoList: ArrayList<CouponInfoItem>? = null,
    val marketingBanrList: ArrayList<MarketingBanr>? = null,
    val momKidsCouponInfoList: ArrayList<MomKidsCouponInfoItem>? = null,
    val momKidsMultiPurchList: ArrayList<MomKidsMultiPurchItem>? = null,
    val itemBriefInfo: ArrayList<ItemBriefInfo>? = null,
    val briefReportUrl: String? = null,
    val itemOptInfo: ArrayList<ItemOptInfo>? = null,
)
