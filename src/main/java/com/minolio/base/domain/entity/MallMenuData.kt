/*
 * Holds all mall menu data; shopBannerList and themeRecommandList exist both here and inside
 * banrList, and nothing here keeps the two copies in step.
 */
package com.minolio.base.domain.entity

import com.minolio.base.data.entity.BannerList
import java.util.ArrayList

data class MallMenuData(
    var ctgList : MallMenuCtgList?,
    var starfieldList : ArrayList<StarFieldData>?,
    var tripList : ArrayList<BannerList>?,
    var banrList : MallMenuBanrList?,
    var shopBannerList: ArrayList<BannerList>?,
    var themeRecommandList : ArrayList<BannerList>?
    )
