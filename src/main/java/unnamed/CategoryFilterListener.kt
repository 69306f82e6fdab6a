/*
 * Callback contract for category and filter interactions, covering category, shipping filter, sort
 * filter and on-sale toggle events; each event also receives IndexInfo, and item data may be null.
 */
package unnamed

import com.minolio.feature.category.abcmm.data.entity.DisplayCategoryItemDiData
import com.minolio.feature.nontemplate.frequently.data.entity.FrequentlyDataFilterItemDiData
import unnamed.HolderInfo.IndexInfo

interface CategoryFilterListener {
    fun loadOnClickCategory(data: DisplayCategoryItemDiData?, indexInfo: IndexInfo)
    fun loadOnClickShppFilter(data: FrequentlyDataFilterItemDiData?, indexInfo: IndexInfo)
    fun loadOnClickSortFilter(data: FrequentlyDataFilterItemDiData?, indexInfo: IndexInfo)
    fun loadOnToggleOnSale(isChecked: Boolean, indexInfo: IndexInfo)
}
