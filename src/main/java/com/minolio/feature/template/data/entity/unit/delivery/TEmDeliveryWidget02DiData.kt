package com.minolio.feature.template.data.entity.unit.delivery

import com.minolio.feature.template.data.entity.BaseTemplateItemDiData
import com.minolio.feature.template.data.entity.unit.abcmm.ITRoundUiOption
import java.util.ArrayList

/**
 * 배송 웨젯
 */
data class TEmDeliveryWidget02DiData(
    val shppLocTxt: String?,            // 배송지 명칭
    val shppLocTxtDesc: String?,        // 배송지 추가 정보 텍스트
    val shppLocUrl: String?,            // 배송지 설정 링크
    val shppTimeList: ArrayList<TEmDeliveryWidgetContentDiData>?, // 배송 시간 목록
    override val hasImgRightAngle: String?,   // 이미지 직각 여부
    override val hasImgRounded: String?,      // 이미지 라운드 여부

    ) : BaseTemplateItemDiData(), ITRoundUiOption
