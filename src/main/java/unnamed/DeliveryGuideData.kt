package unnamed

/**
 * Content of the delivery guide popup: two title lines, a subtitle and up to two buttons. A null
 * or empty text and a null button are hidden.
 */
data class DeliveryGuideData(
    val mainTitle1: String?,
    val mainTitle2: String?,
    val suTitle: String?,
    val button1: DeliveryGuideButton?,
    val button2: DeliveryGuideButton?
)
