package com.minolio.base.data.entity.themeset

import com.google.gson.annotations.SerializedName
import com.environs.SsgApplication

/**
 * 아이콘 Option
 */
data class IconOption (
    @SerializedName(value = "iconRes") private val iconResNm: String?, // 아이콘 리소스명
    val iconUrl: String?, // 아이콘 이미지 url
    @SerializedName(value = "iconDirection") private val iconDirectionStr: String?, // 아이콘 위치 값(우 : R, 그 외 : 좌)
    val iconTintColor: String? // 아이콘 컬러값
) {
    /**
     * 아이콘 위치 값
     */
    enum class IconDirection {
        LEFT, // 좌
        RIGHT // 우
    }



    /**
     * Only "R" in any case gives RIGHT. Null or any other value gives LEFT.
     */
    val iconDirection: IconDirection
        get() = if (iconDirectionStr.equals("R", true)) {
            IconDirection.RIGHT
        } else IconDirection.LEFT


    /**
     * 아이콘 리소스 ID (drawable을 찾지 못하면 "svg_" 접두어로 다시 찾고, 없으면 0)
     */
    val iconResId: Int
        get() = if (iconResNm == null) 0 else SsgApplication.sActivityContext?.run {
            var resId = this.resources.getIdentifier(iconResNm, "drawable", this.packageName)
            // Zero means no drawable has the plain name, so retry with the prefix, e.g. "cart"
            // then "svg_cart". The result stays 0 without an activity context.
            if (resId == 0) {
                resId = this.resources.getIdentifier("svg_$iconResNm", "drawable", this.packageName)
            }
            resId
        } ?: 0

    /**
     * 아이콘 리소스명과 url이 모두 없으면 비어있는 것으로 간주
     */
    val isEmpty: Boolean
        get() = iconResNm.isNullOrEmpty() && iconUrl.isNullOrEmpty()

}
