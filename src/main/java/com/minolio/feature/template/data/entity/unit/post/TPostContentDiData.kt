package com.minolio.feature.template.data.entity.unit.post

import com.api.banner.data.entity.BannerList

/**
 * Extends BannerList so it can be used where banner entries are expected. Width and height are
 * strings.
 */
data class TPostContentDiData(
    // 이미지 아이디
    val dpostImgId: String?,
    // 이미지 대체텍스트
    val imgRplcTextNm: String?,
    // 동영상 파일명
    val vodFileNm: String?,
    // 포멧 너비
    val width: String?,
    // 포멧 높이
    val height: String?,
    // 상품 태그 목록
    val itemList: ArrayList<TPostProductTagItemDiData>?
) : BannerList()
