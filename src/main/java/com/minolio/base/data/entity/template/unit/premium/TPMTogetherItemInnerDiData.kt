package com.minolio.base.data.entity.template.unit.premium

import com.minolio.base.data.entity.BannerList
import com.minolio.feature.product.abcmm.data.entity.ItemUnit

import java.util.ArrayList

/**
 * 탬플릿 함께쓰면 좋은 애들 인 경우 1개의 Data
 * @property banr 배너정보
 * @property itemList 상품 정보
 * @property titleColrCdVal 제목 색상값
 */
data class TPMTogetherItemInnerDiData(
    val banr: BannerList?,
    val itemList: ArrayList<ItemUnit>?,
    val titleColrCdVal: String?
)
