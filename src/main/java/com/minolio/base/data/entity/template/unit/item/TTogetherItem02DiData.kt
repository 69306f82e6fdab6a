/*
 * Groups one banner, a list of deal items, and title, colour, text and link settings into a
 * template area item. Every field is nullable.
 */
package com.minolio.base.data.entity.template.unit.item

import com.minolio.base.data.entity.BannerList
import com.minolio.feature.product.abcmm.data.entity.DealItemUnit
import com.minolio.base.data.entity.template.BaseTemplateAreaItem

data class TTogetherItem02DiData(
    val banr: BannerList?,
    val itemList: ArrayList<DealItemUnit>?,
    val maiTitleNm1: String?, // 메인제목1
    val bakgrndColrCdVal: String?, // 배경색
    val textColrCdVal: String?,
    val hasTextBlack: String?,
    val linkUrl: String?, //item click url
) : BaseTemplateAreaItem()
