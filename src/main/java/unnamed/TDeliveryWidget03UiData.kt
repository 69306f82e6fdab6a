package unnamed

/**
 * Delivery time widget: the location button (title and landing URL), a description line and the
 * delivery time cards drawn with the given corner radius. uiSpec lists the card views the store
 * mask applies to.
 */
data class TDeliveryWidget03UiData(
    val btnTitle: String = "",
    val btnLandingUrl: String = "",
    val description: String = "",
    val widgetList: ArrayList<DeliveryWidgetContentUiData2>,
    val radius: Float,
    val uiSpec: StoreUiMaskSpec
)
