/*
 * Holds the UI state of the frequently used filter bar. The on-sale spinner is always present,
 * while the shipping and sort spinners may be null. It also carries the full global filter data.
 */
package unnamed

import com.tool.filter.GlobalFilterData
import com.tool.filter.GlobalFilterSpinnerData
import com.tool.filter.TextFilterItem

data class FrequentlyFilterUiData2 (
    val onSaleFilter: GlobalFilterSpinnerData<TextFilterItem>,
    val shppFilter: GlobalFilterSpinnerData<FrequentlyFilterItemUiData>?,
    val sortFilter: GlobalFilterSpinnerData<FrequentlyFilterSortItemUiData>?,
    val filterData: GlobalFilterData,
): FilterUiData2
