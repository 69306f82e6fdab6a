/*
 * Carries the data for a plan shop detail screen and implements the four share getters by reading
 * shareInfo, so each getter returns null when shareInfo is null. Two helper checks report whether
 * the top area lacks a usable type and whether an end layer is present.
 */
package com.minolio.feature.nontemplate.planshopdetail.data.entity

import com.api.banner.data.entity.BannerList
import com.api.like.data.LikeInfo
import com.api.share.ShareInfoDiData
import unnamed.ShareInfo as AdvertFields

/**
 * Most fields are var, so share getters read whatever shareInfo holds at call time.
 */
data class PlanShopInfo(
    val dispCmptNm: String?,
    var siteNo: String?,
    var imgFileNm: String?,
    var reqSiteNo: String,
    var shareInfo : ShareInfoDiData?,           // 공유
    var clipInfo : LikeInfo?,
    var groupPlanShopList: ArrayList<GroupPlanShop>?,
    var themeList: ArrayList<PlanShopThemeItem>?,
    var topBannerList:ArrayList<BannerList>?,
    var htmlViewUrl:String?,
    var basicTemplate: PlanShopTemplateInfo?,
    val templateColor: String?,
    val endPlanShopLayer: EndPlanShopLayer?,
    val topAreaType: String?,
    var dispCmptId: String?
) : AdvertFields {
    override fun getShareImageUrl(): String? {
        return shareInfo?.snsImg
    }

    override fun getShareItemNm(): String? {
        return shareInfo?.snsTitle
    }

    override fun getShareItemUrl(): String? {
        return shareInfo?.snsUrl
    }

    override fun getSummary(): String? {
        return shareInfo?.snsSummary
    }

    /**
     * Null, blank or the literal "EMPTY" all count as invalid; for example, " " and "EMPTY" both
     * return true.
     */
    fun topAreaInvalid() : Boolean {
        return topAreaType == null || topAreaType.isBlank() || topAreaType == "EMPTY"
    }

    fun useEndPlanShopLayer() : Boolean {
        return endPlanShopLayer != null
    }
}
