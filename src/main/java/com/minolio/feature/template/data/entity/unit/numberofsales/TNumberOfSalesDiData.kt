/*
 * Holds the label text, animation flag string and background and text colour codes for a
 * sales-count unit.
 */
package com.minolio.feature.template.data.entity.unit.numberofsales

import com.minolio.feature.template.data.entity.BaseTemplateItemDiData

data class TNumberOfSalesDiData(
    val labelText: String?,
    val hasUiAni: String?,
    val bakgrndColrCdVal: String?,
    val textColrCdVal: String?,
) : BaseTemplateItemDiData()
