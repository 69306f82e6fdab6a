/*
 * Template item data whose sole payload is a nullable list of banners.
 */
package com.minolio.feature.template.data.entity.unit.premium

import com.api.banner.data.entity.BannerList
import com.minolio.feature.template.data.entity.BaseTemplateItemDiData

data class TPMTogetherLinkDiData(
    val banrList: ArrayList<BannerList>?,
) : BaseTemplateItemDiData()
