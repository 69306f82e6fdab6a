package com.minolio.base.data.entity

/**
 * Every field is nullable and mutable, and start and end times stay unparsed strings.
 */
data class LiveCommerceMultiData (
    var brocTitleNm: String?, //라이브명
    var brocEndDts: String?, //종료일시
    var brocStrtDts: String?, // 시작일시
    var repImgUrl: String?, //썸네일 URL
    var livePageLinkUrl: String?, // 라이브이동할 LINK 값
    var subtitlNm1: String?, // 부제명 1
    var subtitlNm2: String? // 부제명 2
)
