package com.api.launch.option.data

/**
 * Every field is a nullable String defaulting to null, giving a no-argument constructor. Sizes,
 * display order and the Y/N flag stay text, so readers must parse them and handle null.
 */
data class SplashImageDiData (
    /**
     *  이미지 링크드 타이틀
     */
    var title: String? = null,
    /** 이미지 파일 명 */
    var imgFileNm: String? = null,
    /** 이미지가 링크하는 URL 정보 */
    var lnkdUrl: String? = null,
    /** 이미지 링크드 타입 */
    var lnkdType: String? = null,
    /** 이미지 설명 */
    var desc: String? = null,
    /** 데이터 노출 종료일시 */
    var endDts: String? = null,
    /** 데이터 노출 시작일시 */
    var strtDts: String? = null,
    /** 배경 이미지 주제목 1 */
    var maiTitleNm1: String? = null,
    /** 배경 이미지 주제목 2 */
    var maiTitleNm2: String? = null,
    /** 간단한 설명 문구 1 */
    var subtitlNm1: String? = null,
    /** 간단한 설명 문구 2 */
    var subtitlNm2: String? = null,
    /** 아이콘 적용 대상 목록 */
    var iconTgtLst: String? = null,
    /** 이름표 Shadow 효과 적용 여부
     Y or N */
    var titleShadUseYn: String? = null,
    /** 이미지 가로 사이즈값 */
    var imgWidth: String? = null,
    /** 이미지 세로 사이즈값 */
    var imgHeight: String? = null,
    /** 노출순서 */
    var dispOrdr: String? = null,
    /** 배경색 */
    var bakgrndColrCdVal: String? = null
)
