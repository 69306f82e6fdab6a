package com.minolio.feature.template.data.entity.unit.premium

import com.api.banner.data.entity.BannerList
import com.minolio.feature.template.data.entity.BaseTemplateItemDiData
import java.util.ArrayList

/**
 * 3단구성
 */
data class TPMQuickTripleDiData(
    val banrList: ArrayList<BannerList>?, // 이미지 영역 목록
    val hasExpandAll: String?, // 더보기 버튼 여부
): BaseTemplateItemDiData()
