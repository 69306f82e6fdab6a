/*
 * Bundles nullable parts: user info, news, purchased items, two item lists sharing the
 * RcmdItemData type, and two banners.
 */
package com.minolio.base.data.entity.ssgbaby

import com.minolio.base.data.entity.BannerList

data class SsgBabyMyBaby(
    val user: SsgBabyUserInfo?,
    val myNews: MyNews?,
    val purchasedItem: SsgBabyPurchased?,
    val rcmdItemData: RcmdItemData?,
    val bestItemData: RcmdItemData?,
    val keywordRegBanr: BannerList?,
    val testerBanr: BannerList?
)
