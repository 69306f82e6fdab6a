/*
 * Holds a nullable item name and image URL for display.
 */
package unnamed

data class ItemMarketInitUiData(
    val itemNm: String?,
    val itemImgUrl: String?
)
