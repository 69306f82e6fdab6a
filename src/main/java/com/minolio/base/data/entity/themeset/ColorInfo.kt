/*
 * Reads main and text color names from JSON and turns each into a color int on every access.
 */
package com.minolio.base.data.entity.themeset

import com.google.gson.annotations.SerializedName

import unnamed.StringUtils as ColorUtils

// 공통 > Color 정보
data class ColorInfo(
    @SerializedName(value = "mainColor") private val mainColorNm: String?,
    @SerializedName(value = "textColor") private val textColorNm: String?,
) {
    /**
     * Not cached: each read parses mainColorNm again.
     */
    val mainColor: Int
        get() = ColorUtils.toColorIntSafe(mainColorNm)

    val textColor: Int
        get() = ColorUtils.toColorIntSafe(textColorNm)
}
