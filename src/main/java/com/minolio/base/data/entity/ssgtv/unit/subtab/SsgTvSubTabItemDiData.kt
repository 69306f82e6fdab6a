package com.minolio.base.data.entity.ssgtv.unit.subtab

/**
 * Flags are strings, not Booleans. A redYn of Y gives red, and any other value, including null,
 * gives gray.
 */
data class SsgTvSubTabItemDiData(
    val dispNm: String? = null,

    val dispVodcBrocId: String? = null,

    val dispVodcNm: String? = null,

    val subTabTypeCd: String? = null, //subTab종류 코드
    val onImgFileNm: String? = null, //탭 선택 이미지
    val offImgFileNm: String? = null, //탭 선택 안할때 이미지
    val rplcTextNm: String? = null, // 대체 문구
    val tabUrl: String? = null, // 딥링크 url

    val redYn: String? = null, // 태그형태 Y면 Red 아니면 GRAY
    val tareaCd: String? = null,
    val isUrlLanding: String? = null, //탭의 Url 연결 사용여부
)
