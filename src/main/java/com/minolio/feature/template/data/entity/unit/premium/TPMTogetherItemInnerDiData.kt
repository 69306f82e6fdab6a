/*
 * One inner entry: an optional banner, optional item list and titleColrCdVal string, each
 * nullable.
 */
package com.minolio.feature.template.data.entity.unit.premium

import com.api.banner.data.entity.BannerList
import com.minolio.feature.product.abcmm.data.entity.ItemUnit

data class TPMTogetherItemInnerDiData(
    val banr: BannerList?,
    val itemList: ArrayList<ItemUnit>?,
    val titleColrCdVal: String?
)
