package com.minolio.feature.template.data.entity.unit.post

/**
 * Coordinates are nullable strings, not numbers, so readers must parse them and handle null.
 */
data class TPostImgTagPointerDiData(
    // X좌표
    val itemXcorVal: String?,
    // Y좌표
    val itemYcorVal: String?,
    // X좌표 클래스
    val itemXcorValClass: String?,
    // Y좌표 클래스
    val itemYcorValClass: String?
)
