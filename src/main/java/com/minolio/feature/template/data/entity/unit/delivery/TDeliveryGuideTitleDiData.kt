/*
 * Defines a template item with a list URL, its button text and an optional list of shppTimeList
 * entries.
 */
package com.minolio.feature.template.data.entity.unit.delivery

import com.minolio.feature.template.data.entity.BaseTemplateItemDiData
import java.util.ArrayList

/**
 * shppTimeList is typed as java.util.ArrayList, so callers must pass that class.
 */
data class TDeliveryGuideTitleDiData(
    val shpplocListUrl: String?,
    val shpplocListBtnTxt: String?,
    val shppTimeList: ArrayList<TDeliveryGuideTitleShppTimeItemDiData>?,


) : BaseTemplateItemDiData()
