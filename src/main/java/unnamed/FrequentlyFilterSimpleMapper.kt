package unnamed

import com.minolio.feature.nontemplate.frequently.data.entity.FrequentlyDataDiData

object FrequentlyFilterSimpleMapper {

    /**
     * Sort-only filter bar. Null data, lists and entries are skipped; with no sort entries the sort
     * filter is null, but the bar data itself is always returned.
     */
    fun getFrequentlyFilterSimpleUiData(
        data: FrequentlyDataDiData?,
        changeSelectColor: Boolean
    ): FrequentlyFilterSimpleUiData {
        val sortFilterUiData = arrayListOf<FilterItemUiData2>().apply {
            data?.sortingTypes?.forEach {
                it?.let {
                    add(FilterItemUiData2(it))
                }
            }
        }
        val sortFilter =
            if (sortFilterUiData.isNotEmpty()) FrequentlyFilterSortFilterUiData(sortFilterUiData) else null
        return FrequentlyFilterSimpleUiData(sortFilter, changeSelectColor)
    }
}
