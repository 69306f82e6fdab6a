/*
 * Holds the data for one plan shop detail screen: site and image identifiers, share and like info,
 * grouped shop lists, themes, top banners, an optional HTML view URL, template settings and an
 * end-of-shop layer. It implements ShareSource by reading each share value from shareInfo, so all
 * four are null whenever shareInfo is null.
 */
package com.minolio.feature.planshopdetail.data.entity

import com.minolio.base.data.entity.BannerList
import com.minolio.base.data.entity.ShareInfo
import com.minolio.base.data.entity.like.LikeInfo

import java.util.ArrayList

import unnamed.ShareSource

data class PlanShopInfo(
    val dispCmptNm: String?,
    var siteNo: String?,
    var imgFileNm: String?,
    var reqSiteNo: String,

    var shareInfo: ShareInfo?,
    var clipInfo: LikeInfo?,
    var groupPlanShopList: ArrayList<GroupPlanShop>?,
    var themeList: ArrayList<PlanShopThemeItem>?,
    var topBannerList: ArrayList<BannerList>?,
    var htmlViewUrl : String?,

    val useBasicTemplate : Boolean,
    var basicTemplate: PlanShopTempleInfo?,

    val templateColor : String?,

    val useEndPlanShopLayer : Boolean,
    val endPlanShopLayer : EndPlanShopLayer?,
    var dispCmptId: String?

): ShareSource {

    /**
     * Each getter reads shareInfo when it is called, so assigning a new shareInfo changes what
     * sharing reports.
     */
    override val shareImageUrl: String?
        get() = shareInfo?.snsImg
    override val shareItemUrl: String?
        get() = shareInfo?.snsUrl
    override val shareItemNm: String?
        get() = shareInfo?.snsTitle
    override val summary: String?
        get() = shareInfo?.snsSummary

    companion object {
        /**
         * Type codes are Strings, so they must be compared against String values.
         */
        const val TYPE_ATTACK_PLACE = "91"  // 공략
        const val TYPE_DISCOVERY_LIFE = "92"
        const val TYPE_EALSSAN = "80"  // 앨쌉
        const val TYPE_IT_ITEM = "40"  // IT 상품
        const val TYPE_NOMINATE = "70"  // 노미네이트
        const val TYPE_NORMAL = "10"  // 일반
        const val TYPE_SSG = "61"
        const val TYPE_STAR_BRAND = "31"  // 스타브랜드
        const val TYPE_VS = "60" // VS

        /**
         * The text forms "true" and "false" for the end layer setting, separate from the Boolean
         * useEndPlanShopLayer field.
         */
        const val SHOW_END_PLANSHOP_LAYER = "true"
        const val NOT_SHOW_END_PLANSHOP_LAYER = "false"
    }
}
