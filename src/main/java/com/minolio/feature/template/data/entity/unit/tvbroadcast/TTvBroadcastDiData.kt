/*
 * Template item carrying a nullable list of TV broadcast entries, each a TTvBroadcastItemDiData.
 */
package com.minolio.feature.template.data.entity.unit.tvbroadcast

import com.minolio.feature.template.data.entity.BaseTemplateItemDiData

import java.util.ArrayList

data class TTvBroadcastDiData(
    val brocItemList: ArrayList<TTvBroadcastItemDiData>?
) : BaseTemplateItemDiData()
