package unnamed

import com.minolio.feature.product.abcmm.data.entity.ItemUnit

/**
 * One product of the item compare chart: the image, brand, name and display price shown for it,
 * kept with the product unit they came from, which the click, cart and ad logs use.
 */
data class AdItemData(
    val productImage: String?,
    val brandName: String?,
    val productName: String?,
    val price: PriceData,
    override val itemUnit: ItemUnit,
) : AdvertItem {
    val imgUrl: String?
        get() = productImage

    val brandNm: String?
        get() = brandName

    val itemNm: String?
        get() = productName

    val priceData: PriceData
        get() = price
}
