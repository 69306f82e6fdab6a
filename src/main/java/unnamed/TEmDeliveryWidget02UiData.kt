/*
 * Display data for a delivery widget: optional titles, a delivery name, a link URL and its content
 * entries.
 */
package unnamed

import java.util.ArrayList
import unnamed.TEmDeliveryWidget02ContentUiData as DeliveryWidgetContentUiData

data class TEmDeliveryWidget02UiData (
    val title: String?,
    val title2: String?,
    val deliveryName: String,
    val linkUrl: String,
    val widgetList: ArrayList<DeliveryWidgetContentUiData>,
)
