/*
 * Maps brand-store subcategory data into the item-count and sort bar model: each non-null sort
 * filter becomes an item, and the bar is built only when at least one filter remains.
 */
package unnamed

import com.minolio.feature.brandstore.scfilter.category.data.entity.BrandStoreSubCategoryItemDiData

fun getItemCountAndSortUiData(data: BrandStoreSubCategoryItemDiData): ItemCountAndSortUiData? {
    val sortFilters = arrayListOf<ItemCountAndSortItemUiData>()
    data.sortFilterList?.let { sortFilterList ->
        for (filter in sortFilterList) {
            filter?.let {
                sortFilters.add(ItemCountAndSortItemUiData(origin = filter).apply {
                    isSelected = filter.defaultSelect == true
                    descMsg = StringUtils2.concatString(arrayOf(filter.helpMsg1, filter.helpMsg2), separator = " ")
                })
            }
        }
    }
    // A missing, empty or all-null filter list gives null; a missing itemCount is formatted as 0.
    return if (sortFilters.isNotEmpty()) {
        ItemCountAndSortUiData(
            itemCount = (data.ctgItemData?.itemCount ?: 0).toCommaFormat(),
            sortFilterList = sortFilters
        )
    } else null
}
