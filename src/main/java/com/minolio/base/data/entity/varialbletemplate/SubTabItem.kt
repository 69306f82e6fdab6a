/*
 * Sub-tab item whose fields are all nullable; openNewWindowYn becomes "N" when omitted, but
 * callers may still pass null.
 */
package com.minolio.base.data.entity.varialbletemplate

data class SubTabItem (
    val subPageId: String?,
    val imgFileNm: String?,
    val maiTitleNm1: String?,
    val maiTitleNm2: String?,
    val lnkdUrl: String?,
    val openNewWindowYn: String? = "N",
    val bakgrndColrCdVal: String?
)
