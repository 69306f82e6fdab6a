/*
 * Defines the closed set of SSG Live template variants as singletons under one sealed base, so a
 * `when` over them can be exhaustive.
 */
package com.minolio.feature.template.data.entity.unit.ssglive

import com.api.banner.data.entity.BannerList
import com.minolio.feature.template.data.entity.BaseTemplateItemDiData

import java.util.ArrayList

/**
 * Every variant passes no argument, so banrList stays null for each of them.
 */
sealed class TSsgLiveDiData(
    val banrList : ArrayList<BannerList>? = null
) : BaseTemplateItemDiData(){
    data object List : TSsgLiveDiData()
    data object NotiScroll : TSsgLiveDiData()
    data object Swipe01 : TSsgLiveDiData()
    data object Swipe02 : TSsgLiveDiData()
    data object Dual : TSsgLiveDiData()
    data object Big : TSsgLiveDiData()
}
