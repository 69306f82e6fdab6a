/*
 * Holds the nullable string fields that AssoItem carries as its contentsUnit.
 */
package com.minolio.feature.product.detail.data.entity.cmm.assoitem

/**
 * Every field may be null, so readers must handle absent values.
 */
data class AssoContentsUnit(
    val sellerBaseKind : String?,
    val sellerUrl : String?,
    val selrhTitleNm : String?,
    val selrhSubtitlNm :String?,
    val bakgrndImgUrl : String?,
    val iconNm : String?
)
