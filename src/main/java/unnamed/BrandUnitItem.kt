/*
 * Wraps an item unit, unit set and theme through ProductUnit, and adds a fixed brand-English-name
 * flag and two display fields that callers can change.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred
import com.minolio.feature.product.abcmm.data.entity.ItemUnit
import com.minolio.feature.product.unit.data.entity.GlobalUnitSet
import com.minolio.feature.product.unit.data.entity.ProductTheme

/**
 * 브랜드 유닛 아이템
 */
@StabilityInferred(parameters = 0)
class BrandUnitItem(
    val useBrandEngNm: Boolean,
    itemUnit: ItemUnit,
    set: GlobalUnitSet,
    theme: ProductTheme
) : ProductUnit(itemUnit, set, theme) {
    /**
     * Starts false and nothing in this class sets it, so callers assign it after construction.
     */
    var hasDeptUi = false

    var dispPrice = ""
}
