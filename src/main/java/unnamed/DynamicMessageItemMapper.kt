/*
 * Builds the UI model for a dynamic message product item. It returns null when the item is null or
 * when getProductUnitData yields no common data.
 */
package unnamed

import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import unnamed.ProductUnitHelper.getProductUnitData

fun getDynamicMessageItemUiData(itemUnit: ItemUnit?, bridgeCallback: ScreenContext): DynamicMessageItemUiData? {
    if (itemUnit == null)
        return null

    val commonItemData = getProductUnitData(itemUnit, bridgeCallback)
    if (commonItemData == null)
        return null

    // Only a positive integer is kept: "1500" becomes 1500 before formatting, while "0", "-3" or
    // "abc" give null.
    val lastPurchaseInterval = itemUnit.lastPurchaseInterval?.toIntOrNull()
        ?.takeIf { it > 0 }
        ?.let { it.toCommaFormat() }

    val benefits = getBenefitFromShppcstInfo(itemUnit.shppcstInfo, UnitSetResolver.getUnitSet(bridgeCallback), true)

    return DynamicMessageItemUiData(
        imageUrl = itemUnit.itemImgUrl,
        deliveryInfo = commonItemData.deliveryInfoData,
        lastPurchaseInterval = lastPurchaseInterval,
        itemNm = commonItemData.productNmNoMall,
        priceData = commonItemData.priceData,
        bottomBenefits = benefits,
        itemUnit = itemUnit
    )
}
