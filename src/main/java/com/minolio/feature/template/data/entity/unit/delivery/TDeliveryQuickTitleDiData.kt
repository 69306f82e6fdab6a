package com.minolio.feature.template.data.entity.unit.delivery

import com.minolio.feature.template.data.entity.BaseTemplateItemDiData
import com.minolio.feature.template.data.entity.unit.abcmm.ITRoundUiOption

/**
 * 배송 - 퀵 주문 웨젯
 */
data class TDeliveryQuickTitleDiData(
    val title: String?,         // 타이틀
    val shppTypeNm: String?,   // 배송 텍스트
    val salestrNm: String?,
    val changeStoreUrl: String?,
    val changeableSalestr: String?,
    val guideText: String?,     // 안내 메시지
    val lnkdUrl: String?,       // 연계 URL
    val shppInfoTxt: String?,
    val deliveryInfoData: DeliveryInfo?,
    val locVerifyTooltipTxtApp: String?,        // 위치 권한 안내 텍스트 (앱)
    val locInfoAgreeYn: String?,                //위치 정보 수집 동의 유무 (Y/N)
    val locInfoAgreePopup: LocAInfoAgreePopup?, //위치 정보 수집 동의 설정 팝업 텍스트

    override val hasImgRightAngle: String?,
    override val hasImgRounded: String?,

    ) : BaseTemplateItemDiData(), ITRoundUiOption
