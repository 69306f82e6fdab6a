@file:JvmName("SpecialPriceMapper")

package unnamed

import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.product.unit.data.entity.GlobalUnitSet
import com.minolio.feature.product.unit.data.entity.ProductTheme

/**
 * The special-price (deal) row of a mall home or holiday store for an item. A null receiver
 * returns null. The unit set and the product theme both come from bridgeCallback.
 */
fun <T : ItemUnit> T?.getSpecialPriceUnitData(bridgeCallback: ScreenContext): SpecialPriceUnitData? {
    return if (this == null) null
    else ProductUnitHelper.getProductUnitData<SpecialPriceUnitData, T>(
        dataType = SpecialPriceUnitData::class.java,
        itemUnit = this,
        bridgeCallback = bridgeCallback,
        rank = -1,
        unitSet = UnitSetResolver.getUnitSet(bridgeCallback),
        theme = ProductThemeSelector.getProduct(bridgeCallback)
    )
}

/**
 * 특가 상품 단위 데이터: the product unit of a special-price item, built by [getSpecialPriceUnitData].
 */
class SpecialPriceUnitData(itemUnit: ItemUnit, set: GlobalUnitSet, theme: ProductTheme) : ProductUnit(itemUnit, set, theme)
