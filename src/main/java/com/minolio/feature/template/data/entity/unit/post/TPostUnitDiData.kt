/*
 * Template item that carries a nullable list of post unit contents.
 */
package com.minolio.feature.template.data.entity.unit.post

import com.minolio.feature.template.data.entity.BaseTemplateItemDiData
import java.util.ArrayList

data class TPostUnitDiData(
    val postUnitList: ArrayList<TPostUnitContentDiData>?
) : BaseTemplateItemDiData()
