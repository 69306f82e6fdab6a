package com.minolio.feature.template.data.entity.unit.premium

/**
 * Coordinates are nullable strings and must be parsed before positioning a tag.
 */
data class TPMPostImgTagPointerDiData(
    // 아이템 X축값
    val itemXcorVal: String?,
    // 아이템 Y축값
    val itemYcorVal: String?,
    // 아이템 X축값 클래스영역
    val itemXcorValClass: String?,
    // 아이템 Y축값 클래스영역
    val itemYcorValClass: String?
)
