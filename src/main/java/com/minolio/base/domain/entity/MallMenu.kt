/*
 * Groups a site's menu data: the category tree, left-menu ad entries and several banner lists,
 * each nullable.
 */
package com.minolio.base.domain.entity

import com.minolio.base.data.entity.BannerList
import com.minolio.base.data.entity.common.leftmenu.LeftMenuJson

data class MallMenu(
    var siteNo: String?,
    var ctgList: List<CtgList>?,
    var ctgListAd: ArrayList<LeftMenuJson>?,
    var killerBannerList: List<BannerList>?,
    var shopBannerList: List<BannerList>?,
    var ssgdayTopBannerList: List<BannerList>?,
    var ssgdayMiddleBannerList: List<BannerList>?,
    var themeRecommandList: List<BannerList>?
)
