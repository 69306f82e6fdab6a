/*
 * Data class extending BaseTemplateItemDiData that pairs nullable dispEndDts and bakgrndColrCdVal
 * strings.
 */
package com.minolio.feature.template.data.entity.unit.countdown

import com.minolio.feature.template.data.entity.BaseTemplateItemDiData

data class TCountDownDiData(
    val dispEndDts: String?,
    val bakgrndColrCdVal: String?,
) : BaseTemplateItemDiData()
