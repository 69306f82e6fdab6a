package com.minolio.base.data.entity.template.unit.ctgtab

import com.minolio.base.data.entity.template.BaseTemplateAreaItem
import com.minolio.base.data.entity.template.THasImgRightAngleOption

/**
 * 07_카테고리 티어(카테고리 탭)
 */
data class TCategoryTabDiData(
    val dispCtgList: ArrayList<TCategoryTabContentDiData>?, // 카테고리/전시카테고리
    val bakgrndColrCdVal: String?,  // 배경 컬러 코드값
    val wholeBakgrndColrCdVal: String?,    // 전체 배경 색상 값
    var textColrCdVal: String?,     // 텍스트 색상 값
    val hasLayerFix: String?,       // 레이어 고정 여부
    val hasFixedLayer: String?,       // 레이어 고정 여부(단발매출등)
    var hasEndless: String?,        // 무한 스크롤 아답터
    val hasVerticalAlignment: String?,    // 중앙 정렬 여부
    override val hasImgRightAngle: String?   // 이미지 직각 여부
) : BaseTemplateAreaItem(), THasImgRightAngleOption {

    /**
     * 레이어 고정 또는 무한 스크롤 여부
     */
    fun isEndless() : Boolean {
        // Either flag alone makes this true. toBoolean() accepts only "true" in any letter case,
        // so null, "Y" or "1" all count as false.
        return hasLayerFix.toBoolean() || hasEndless.toBoolean()
    }
}
