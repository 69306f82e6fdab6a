/*
 * Holds a non-null title and description for a limited-sale item.
 */
package unnamed

data class LimitSaleUiData(
    val title: String,

    val desc: String
) {
}
