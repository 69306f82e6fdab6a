/*
 * Pairs a nullable list of button entries with three nullable strings as one template item.
 */
package com.minolio.feature.template.data.entity.unit.popup

import com.minolio.feature.template.data.entity.BaseTemplateItemDiData
import java.util.ArrayList

data class TRsvtShppImpPopupDiData(
    val btnList: ArrayList<TRsvtShppImpPopupButtonDiData>?,
    val maiTitleNm1: String?,
    val maiTitleNm2: String?,
    val subtitlNm1: String?,
) : BaseTemplateItemDiData()
