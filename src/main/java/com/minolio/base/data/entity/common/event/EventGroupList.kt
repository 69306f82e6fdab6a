package com.minolio.base.data.entity.common.event

import java.util.ArrayList

/**
 * Start and end times stay as raw strings and are not parsed here. Every field is nullable.
 * Data-class equality compares all fields, including the contents of the text list.
 */
data class EventGroupList(
        val nevntId: String?,                    // 이벤트ID
        val evntNm: String?,                     // 이벤트명
        val nevntTypeCd: String?,             //  이벤트 타입
        val nevntTypeDtlCd: String?,          // 이벤트상세 유형 코드
        val nevntDtDispTypeCd: String?,            // 이벤트일자표시유형코드
        val evntStrtDts: String?,                    // 이벤트 시작일시
        val evntEndDts: String?,                    // 이벤트 종료일시
        val imgUrl: String?,                    // 이미지URL
        val imgRplcTextNm: String?,                    // 이미지대체텍스트명
        val linkUrl: String?,                    //링크URL
        val maiTitleNm1: String?,                    //메인제목
        val subtitlNm1: String?,                    //부제목
        val subtitlNm2: String?,                    //부제목2
        val nevntDispPrvdTypeTextList: ArrayList<String>?,      //전시제공유형 텍스트 리스트
        val cardLogoUrl: String?,                    //카드회사 로고
        val cardBgColor: String?,                    //카드 배경색

        )
