/*
 * Pairs an optional banner with an optional item list; these are the entries of
 * TDeptTogetherItemDiData.contentList.
 */
package com.minolio.feature.template.data.entity.unit.dept

import com.api.banner.data.entity.BannerList
import com.minolio.feature.product.abcmm.data.entity.ItemUnit

data class TDeptTogetherItemInnerDiData(
    val banr: BannerList?,
    val itemList: ArrayList<ItemUnit>?
)
