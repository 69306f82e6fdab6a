/*
 * Delivery widget template item with a title, a location list URL and time entries.
 */
package com.minolio.feature.template.data.entity.unit.delivery

import com.minolio.feature.template.data.entity.BaseTemplateItemDiData
import java.util.ArrayList

data class TEmDeliveryWidgetDiData(
    val shppTitle: String?,
    val shpplocListUrl: String?,
    val shppTimeList: ArrayList<TEmDeliveryWidgetContentDiData>?
) : BaseTemplateItemDiData() {
}
