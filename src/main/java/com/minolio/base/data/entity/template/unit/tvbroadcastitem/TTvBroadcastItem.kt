/*
 * Template area item that wraps a nullable list of TvBroadCastItem entries, with no logic beyond
 * the data class.
 */
package com.minolio.base.data.entity.template.unit.tvbroadcastitem

import com.minolio.base.data.entity.template.BaseTemplateAreaItem
import com.minolio.base.data.entity.varialbletemplate.TvBroadCastItem

import java.util.ArrayList

data class TTvBroadcastItem(
    val brocItemList: ArrayList<TvBroadCastItem>?
) : BaseTemplateAreaItem()
