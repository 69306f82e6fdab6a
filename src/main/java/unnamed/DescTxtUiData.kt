/*
 * Holds nullable display fields for a description block, each defaulting to null and changeable
 * later.
 */
package unnamed

import android.text.Spanned

data class DescTxtUiData (
    var title: Spanned? = null, // 제목
    var layerUrl: String? = null, // 이동URL
    var infoTxt: String? = null, // 설명텍스트
    var infoImgUrl: String? = null, // 설명이미지
    var layerImgUrl: String? = null, // 설명이미지
)
