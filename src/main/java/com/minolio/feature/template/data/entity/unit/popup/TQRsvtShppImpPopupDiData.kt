/*
 * Eight nullable strings form one template item; none has a default, so callers must pass all
 * eight.
 */
package com.minolio.feature.template.data.entity.unit.popup

import com.minolio.feature.template.data.entity.BaseTemplateItemDiData

data class TQRsvtShppImpPopupDiData(
    val maiTitleNm1: String?,
    val maiTitleNm2: String?,
    val subtitlNm1: String?,
    val subtitlNm2: String?,
    val btn1Nm: String?,
    val btn1Link: String?,
    val homeTxt: String?,
    val homeLink: String?,
) : BaseTemplateItemDiData()
