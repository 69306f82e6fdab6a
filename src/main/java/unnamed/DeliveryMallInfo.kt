/*
 * Delivery and mall display data; viewRplcTxt is declared in the body, so equals, hashCode and
 * copy ignore it.
 */
package unnamed

data class DeliveryMallInfo(
    val deliveryType : String,
    val deliveryIconUrl : String? = null,
    val isClickable : Boolean,
    val mallNm : String? = null
) {
    var viewRplcTxt = ""
    override fun toString(): String {
        return "PUDeliveryAndMallInfo(deliveryType=$deliveryType, deliveryIconUrl=$deliveryIconUrl, isClickable=$isClickable, mallNm=$mallNm)"
    }
}
