/*
 * Delivery type with icon URL; viewRplcTxt is declared in the body, so equals, hashCode and copy
 * ignore it.
 */
package unnamed

data class PUDeliveryInfo(
    val deliveryType: String,
    val deliveryIconUrl: String
) {
    var viewRplcTxt: String = ""
}
