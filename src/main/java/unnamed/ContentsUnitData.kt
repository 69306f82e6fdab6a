/*
 * Turns a nullable item unit into a ContentsUnitData by delegating to ProductUnitHelper, with the
 * unit set and theme looked up from the screen context; a null receiver returns null before any
 * lookup.
 */
@file:JvmName("ContentsUnitMapper")

package unnamed

import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.product.unit.data.entity.GlobalUnitSet
import com.minolio.feature.product.unit.data.entity.ProductTheme
import unnamed.ProductThemeSelector as ContentsProvider
import unnamed.UnitSetResolver as UnitSetProvider

fun <T: ItemUnit> T?.getContentsUnitData(bridgeCallback: ScreenContext): ContentsUnitData? {
    // Rank is fixed at -1, and the unit set and theme are fetched again from the same
    // bridgeCallback on each call.
    return if (this == null) null
    else ProductUnitHelper.getProductUnitData<ContentsUnitData, T>(
        dataType = ContentsUnitData::class.java,
        itemUnit = this,
        bridgeCallback = bridgeCallback,
        rank = -1,
        unitSet = UnitSetProvider.getUnitSet(bridgeCallback),
        theme = ContentsProvider.getContents(bridgeCallback)
    )
}

/**
 * 컨텐츠형 상품 단위 데이터: the product unit of an item, built by [getContentsUnitData].
 */
class ContentsUnitData(itemUnit: ItemUnit, set: GlobalUnitSet, theme: ProductTheme) : ProductUnit(itemUnit, set, theme)
