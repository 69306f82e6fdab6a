package com.minolio.feature.template.data.entity.unit.premium

import com.api.banner.data.entity.BannerList
import java.util.ArrayList

/**
 * Width and height are nullable strings; parse them before using as image dimensions.
 */
data class TPMPostContentDiData(
    // 포스트 이미지 ID
    val dpostImgId: String?,
    // 이미지 대체 텍스트
    val imgRplcTextNm: String?,
    // 이미지 가로
    val width: String?,
    // 이미지 세로
    val height: String?,
    // 아이템 정보
    val itemList: ArrayList<TPMPostImgTagItemDiData>?,
) : BannerList()
