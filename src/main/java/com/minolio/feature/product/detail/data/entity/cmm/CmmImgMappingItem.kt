/*
 * Groups nullable CmmImgAssoItem entries with a nullable banner title and nullable BannerList
 * entries.
 */
package com.minolio.feature.product.detail.data.entity.cmm

import com.api.banner.data.entity.BannerList
import java.util.ArrayList

data class CmmImgMappingItem(
    val imgAssoItemList: ArrayList<CmmImgAssoItem>?,
    val imgMpngBanrTitleNm: String?,
    val imgMpngBanrList: ArrayList<BannerList>?
)
