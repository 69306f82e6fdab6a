/*
 * Reply body of the /planshop/index/ctg request, holding a nullable category list and a nullable
 * defaultCd string.
 */
package com.minolio.feature.nontemplate.trip.planshop.data.entity

import com.minolio.feature.category.abcmm.data.entity.DisplayCategoryItemDiData

data class TripPlanshopCtgList(
    val ctgList: ArrayList<DisplayCategoryItemDiData>?,
    val defaultCd: String?
)
