package com.minolio.base.data.entity.template.unit

// sub tab item
data class TSubTabItem(
    val subPageId: String?,
    val imgFileNm: String?,
    val maiTitleNm1: String?,
    val maiTitleNm2: String?,
    val lnkdUrl: String?,
    val bakgrndColrCdVal: String?
) {
}
