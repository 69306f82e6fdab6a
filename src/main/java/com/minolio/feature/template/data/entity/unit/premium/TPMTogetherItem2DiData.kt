package com.minolio.feature.template.data.entity.unit.premium

import com.api.banner.data.entity.BannerList
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.template.data.entity.BaseTemplateItemDiData
import java.util.ArrayList

/**
 * 이미지 배너와 상품이 함께
 */
data class TPMTogetherItem2DiData(
    val banr: BannerList?,
    val itemList: ArrayList<ItemUnit>?,
    val textColrCdVal: String?, // 텍스트 컬러 코드
    val bakgrndColrCdVal: String?, // 배경 컬러 코드
    val hasImgRounded: String?, // 이미지 모서리 곡선 여부
    val hasImgRightAngle: String?, // 이미지 꼭지점 직각 여부
): BaseTemplateItemDiData()
