/*
 * Three nullable strings form one template item, matching TRsvtShppImpPopupDiData minus its
 * btnList.
 */
package com.minolio.feature.template.data.entity.unit.popup

import com.minolio.feature.template.data.entity.BaseTemplateItemDiData

data class TToastPopupUnitDiData(
    val maiTitleNm1: String?,
    val maiTitleNm2: String?,
    val subtitlNm1: String?,
) : BaseTemplateItemDiData()
