/*
 * Holds one sub-tab page entry with id, image, two titles and link; openNewWindowYn defaults to
 * "N" when omitted.
 */
package com.minolio.base.data.entity.template.unit.subtab

data class TSubTabDiItem(
    val subPageId: String?,
    val imgFileNm: String?,
    val maiTitleNm1: String?,
    val maiTitleNm2: String?,
    val lnkdUrl: String?,
    val openNewWindowYn: String? = "N", //	Y / N
    val bakgrndColrCdVal: String?,
)
