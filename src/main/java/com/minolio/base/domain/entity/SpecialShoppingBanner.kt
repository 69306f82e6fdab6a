/*
 * Pairs a title name with two nullable banner lists: ad banners and shopping banners.
 */
package com.minolio.base.domain.entity

import com.minolio.base.data.entity.BannerList

data class SpecialShoppingBanner(
    val titleNm                     : String
    , val specialAdBannerList       : ArrayList<BannerList>?
    , val specialShoppingBannerList : ArrayList<BannerList>?
)
