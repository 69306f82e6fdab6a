/*
 * Describes a tester-zone template item holding a nullable list of promotion entries plus styling,
 * typed as BaseTemplateItemDiData.
 */
package com.minolio.feature.template.data.entity.unit.testerzone

import com.minolio.feature.template.data.entity.BaseTemplateItemDiData
import java.util.ArrayList

data class TTesterZoneDiData(
    val prompList: ArrayList<TTesterZoneContentDiData>?,
    val imgFileNm: String?,
    val textColrCdVal: String?,
    val hasHoriScroll: String?,
    val hasImgRightAngle: String? = null
) : BaseTemplateItemDiData()
