/*
 * Wraps a deal item for display, adding mutable selling-point, banner and key-color fields, and
 * narrows the inherited item to DealItemUnit.
 */
package unnamed

import android.text.SpannableStringBuilder
import com.minolio.feature.product.abcmm.data.entity.DealItemUnit
import com.minolio.feature.product.unit.data.entity.GlobalUnitSet
import com.minolio.feature.product.unit.data.entity.ProductTheme

class DealItemViewData(
    itemUnit: DealItemUnit,
    set: GlobalUnitSet,
    theme: ProductTheme,
) : ProductUnit(itemUnit, set, theme) {

    var sellingPointTxt: SpannableStringBuilder? = null
    var textBanner: String? = null
    var textBannerUrl: String? = null
    var hasUiKeyColor = false
    /**
     * The cast relies on the base keeping the DealItemUnit passed to the constructor.
     */
    override val itemUnit: DealItemUnit
        get() = super.itemUnit as DealItemUnit
}
