package com.minolio.base.data.entity.varialbletemplate

/**
 * 버튼 데이터 모델 클래스
 * @title 버튼명
 * @type 버튼 타입
 * @bakgrndColrCdVal 배경색 코드 값
 * @textColrCdVal 텍스트 색상 코드 값
 * @lnkdUrl 연결 URL
 */
data class TBtnList(
    var title: String?,
    val type: String?,
    var bakgrndColrCdVal: String?,
    var textColrCdVal: String?,
    var lnkdUrl: String?
)
