package com.minolio.feature.template.data.entity.unit.premium

import com.api.banner.data.entity.BannerList
import com.minolio.feature.template.data.entity.BaseTemplateItemDiData
import java.util.ArrayList

/**
 * 배너(멀티)
 */
class TPMImgBannerBrDiData(
    val banrList: ArrayList<BannerList>?,
    val hasImgRounded: String?, // 이미지 모서리 곡선 여부
    val hasDesc: String?, // 설명 텍스트 여부
    val addLabel: String?, // 추가 라벨
): BaseTemplateItemDiData()
