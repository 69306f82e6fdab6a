/*
 * Groups a required on-sale filter with an optional shppFilter and sort filter into one
 * FilterUiData2 value.
 */
package unnamed

import unnamed.FrequentlyFilterOnSaleFilterUiData as FrequentlyFilterTypeUiData

data class FrequentlyFilterEmartUiData(
    val onSaleFilter: FrequentlyFilterTypeUiData,
    val shppFilter: FrequentlyFilterUiData?,
    val sortFilter: FrequentlyFilterSortFilterUiData?,
) : FilterUiData2
