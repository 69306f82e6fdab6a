/*
 * Holds an optional list of recommended-category banner lists as one client module item's data.
 */
package com.minolio.feature.category.module.data.entity.unit.recommendctglist

import com.minolio.feature.abcmm.data.entity.module.abcmm.ClientModuleBannerList
import com.minolio.feature.abcmm.data.entity.module.unit.BaseClientModuleItemDiData

data class RecommendCtgListDiData(
  val recommendCategoryList: ArrayList<ClientModuleBannerList>?
) : BaseClientModuleItemDiData()
