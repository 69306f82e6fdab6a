/*
 * Each entry pairs an optional banner with an optional list of plain items rather than deal items.
 */
package com.minolio.feature.template.data.entity.unit.item.together._03

import com.api.banner.data.entity.BannerList
import com.minolio.feature.product.abcmm.data.entity.ItemUnit

data class TTogetherItem03InnerDiData(
    val banr: BannerList?,
    val itemList: ArrayList<ItemUnit>?
)
