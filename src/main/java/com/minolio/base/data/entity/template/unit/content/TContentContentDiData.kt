/*
 * Groups one content entry's nullable banner list, item units and like info; as a data class,
 * equality compares all three fields.
 */
package com.minolio.base.data.entity.template.unit.content

import com.minolio.base.data.entity.BannerList
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.base.data.entity.like.LikeInfo

import java.util.ArrayList

data class TContentContentDiData(
    val banr: BannerList?,
    val itemList: ArrayList<ItemUnit>?,
    val clipInfo: LikeInfo?
)
