/*
 * Holds a tooltip's banner id, two title texts and floating period strings, all nullable.
 */
package com.minolio.base.data.entity.launch

data class TooltipInfoDiData (
    val banrId: String?,
    var maiTitleNm1: String?,
    var maiTitleNm2: String?,
    var floatingStrtDts: String?,
    var floatingEndDts: String?
)
