/*
 * Holds the sort filter and color flag for a simple filter; onSaleFilterSelected starts true.
 */
package unnamed

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
data class FrequentlyFilterSimpleUiData(
    val sortFilter: FrequentlyFilterSortFilterUiData?,
    val changeSelectColor: Boolean,
) :
    FilterUiData2 {
    var onSaleFilterSelected = true
}
