package com.minolio.feature.template.data.entity.unit.delivery

/**
 * Every field is a nullable String, including the colour code values and the newYn flag, so
 * readers must handle null and parse them; data-class equality compares all sixteen fields.
 */
data class TEmDeliveryWidgetContentDiData(
    val siteNo: String?,                    // 사이트번호
    val shppTypeNmHead: String?,             // 배송유형명 앞부분
    val shppTypeNm: String?,                 // 배송유형명
    val lnkdUrl: String?,                   // 링크주소
    val msgColrCdVal: String?,              // 메시지색상 코드값
    val textColrCdVal: String?,             // 텍스트색상 코드값
    val shppStr: String?,                   // 배송문구
    val banrId: String?,                    // 배너아이디
    val shppDesc: String?,                  // 배송설명
    val bakgrndColrCdVal: String?,          // 배경색상 코드값
    val shppDayText: String?,                // 배송일 문구
    val shppTimeText: String?,              // 배송시간
    val imgUrl: String?,                    // 이미지URL
    val bakgrndImgUrl: String?,             // 배경이미지 URL
    val newYn: String?,                     // 신규 여부
    val newImgUrl: String?                  // 신규 이미지 URL
)
