/*
 * Data holder wrapping one mutable ArrayList of ImageBannerUiData2 items.
 */
package unnamed

data class MenuShopBannerUiData(
    val dataList: ArrayList<ImageBannerUiData2>
)
