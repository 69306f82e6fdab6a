/*
 * Groups the mall menu's banner sections; each is nullable and var, so any section may be absent
 * or reassigned.
 */
package com.minolio.base.domain.entity

import com.minolio.base.data.entity.BannerList
import java.util.ArrayList

data class MallMenuBanrList(
    var specialBanner : SpecialShoppingBanner?,
    var recommServiceBanner : RecommendServiceBanner?,
    var allServiceBanner : AllServiceBannerData?,
    var shopBannerList : ArrayList<BannerList>?,
    var themeRecommandList : ArrayList<BannerList>?,
)
