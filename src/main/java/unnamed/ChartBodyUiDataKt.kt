/*
 * Wraps each ItemUnit in an AdItemData carrying image, brand, name, a price from
 * ProductUnitHelper.getPriceWithRentalData and the unit itself, all inside one ItemListHolder.
 */
package unnamed

import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import java.util.ArrayList

fun getChartBodyProductUiData(itemList: ArrayList<ItemUnit>): ItemListHolder {
    return ItemListHolder(
        itemList.mapTo(ArrayList()) { itemUnit ->
            AdItemData(
                productImage = itemUnit.itemImgUrl, brandName = itemUnit.brandNm,
                productName = itemUnit.itemNm, price = ProductUnitHelper.getPriceWithRentalData(itemUnit),
                itemUnit = itemUnit
            )
        }
    )
}
