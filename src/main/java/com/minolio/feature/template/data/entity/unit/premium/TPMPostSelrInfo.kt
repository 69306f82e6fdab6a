/*
 * Immutable value holder for three nullable strings, with equality and copy supplied by the data
 * class.
 */
package com.minolio.feature.template.data.entity.unit.premium

data class TPMPostSelrInfo(
    val prfImgFileNm: String?,
    val dpostPrfTypeNm: String?,
    val prfNm: String?
)
