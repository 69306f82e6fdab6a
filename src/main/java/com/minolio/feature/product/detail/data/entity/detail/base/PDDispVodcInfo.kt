package com.minolio.feature.product.detail.data.entity.detail.base

/**
 * 전시 동영상 콘텐츠 정보
 *
 * @property bestVodUrl 재생할 동영상 URL
 * @property thmnlImgFileUrl 썸네일 이미지 URL
 * @property ssgliveUrl 하이라이트 클릭 시 이동 URL
 * @property vodPlyRtVal 재생 비율(예: "16:9")
 */
data class PDDispVodcInfo(
    val dispVodcId: String?,
    val bestVodUrl: String?,
    val thmnlImgFileUrl: String?,
    val ssgliveUrl: String?,
    val dpvdRplcTextNm: String?,
    val maiTitleNm: String?,
    val dispVodcCntt: String?,
    val vodPlyRtVal: String?,
)
