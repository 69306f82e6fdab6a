package com.minolio.base.data.entity.template.unit.premium

import com.minolio.base.data.entity.BannerList
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.base.data.entity.template.BaseTemplateAreaItem

import java.util.ArrayList

/**
 * 탬플릿 배너 + 상품 인 경우
 * @property banr 배너
 * @property itemList 상품정보
 * @property textColrCdVal 폰트 색상값
 */
data class TPMTogetherItem2DiData(
    val banr: BannerList?,
    val itemList: ArrayList<ItemUnit>?,
    val textColrCdVal: String?
) : BaseTemplateAreaItem()
