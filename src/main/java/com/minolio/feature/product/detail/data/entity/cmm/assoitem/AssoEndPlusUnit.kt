package com.minolio.feature.product.detail.data.entity.cmm.assoitem

import java.util.ArrayList

/**
 * "AssoEndPlus" 데이터 객체를 나타냅니다.
 *
 * @property title 제목
 * @property itemImgList 이미지리스트
 */
data class AssoEndPlusUnit(
    val url : String?,
    val title : String?,
    val itemImgList : ArrayList<String>?
)
