/*
 * Template item holding a nullable list of scroll post contents and a nullable hasExpandAll
 * string.
 */
package com.minolio.feature.template.data.entity.unit.premium

import com.minolio.feature.template.data.entity.BaseTemplateItemDiData
import java.util.ArrayList

data class TPMPostScrollDiData(
    val postUnitList: ArrayList<TPMPostScrollContentDiData>?,
    val hasExpandAll: String?,
) : BaseTemplateItemDiData()
