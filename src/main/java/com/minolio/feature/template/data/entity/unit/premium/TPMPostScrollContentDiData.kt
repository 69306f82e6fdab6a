package com.minolio.feature.template.data.entity.unit.premium

import java.util.ArrayList

/**
 * One post of the scroll unit; postImgList may be null, not just empty.
 */
data class TPMPostScrollContentDiData(
    // 디스플레이 포스트 ID
    val dpostId: String?,
    // 포스트 프로필 정보
    val postPrf: TPMPostSelrInfo?,
    // 텍스트 내용
    val dpostCntt: String?,
    // 메인 타이틀
    val maiTitleNm: String?,
    // 포스트 이미지 정보 리스트
    val postImgList: ArrayList<TPMPostContentDiData>?
)
