/*
 * Describes a label's icon and text styling, where the font name is normalized into fontStyle,
 * which the custom-font check and the bold and medium flags read.
 */
package com.minolio.base.data.entity.themeset

import com.google.gson.annotations.SerializedName
import com.environs.SsgApplication
import unnamed.toDrawableRes

/**
 * 라벨 스타일
 */
data class LabelInfo(
    @SerializedName(value = "iconRes") private val iconResNm: String?, // 아이콘 리소스명
    val iconTintColor: String?, // 아이콘 컬러값
    private val fontName: String?, // 텍스트 폰트
    val fontSize: Int?, // 텍스트 폰트 사이즈
    val textColor: String? // 텍스트 컬러 값
) {
    /**
     * Lowercases the name and turns hyphens into underscores, so "Noto-Bold" becomes "noto_bold".
     */
    val fontStyle: String
        get() = fontName?.lowercase()?.replace("-", "_") ?: ""

    /**
     * Custom font 여부 파악
     */
    val isCustomFont: Boolean
        get() = SsgApplication.sActivityContext?.run {
            // A nonzero id means a font resource with this name exists; with no activity context
            // the result is false.
            val resId = this.resources.getIdentifier(fontStyle, "font", this.packageName)
            resId != 0
        } ?: false

    val isBold: Boolean
        get() = fontStyle.contains("bold", true) || fontStyle.contains("heavy", true)

    val isMedium: Boolean
        get() = fontStyle.contains("medium", true)

    val iconResId: Int
        get() = iconResNm.toDrawableRes()
}
