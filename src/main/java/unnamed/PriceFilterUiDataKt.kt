/*
 * Converts a nullable filter item into price-filter UI data, returning null for a null receiver
 * and otherwise wrapping the item twice.
 */
package unnamed

import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData
import com.minolio.feature.filter.detail.abcmm.presentation.fragment.unit.FilterDetailUnitView
import unnamed.PriceFilterUiData as FilterUnitUiData

fun FilterUnitItemDiData?.getPriceFilterUiData(): FilterUnitUiData? {
    if (this == null) {
        return null
    }
    val minPrc: Int? = this.minPrc
    val maxPrc: Int? = this.maxPrc
    // The price range label is only filled in when both bounds are present
    if (minPrc != null && maxPrc != null) {
        // Writes into the receiver itself, so the caller's item changes too; bounds 1000 and 5000
        // give value "1000,5000".
        this.value = "$minPrc,$maxPrc"
        this.name = PriceFormatter.getConvertedPriceRange(minPrc, maxPrc)
    }
    // Reached even when a bound is missing, with value and name left as they were.
    return FilterUnitUiData(
        FilterDetailUnitView.FilterDetailUnitData(this),
        this,
    )
}
