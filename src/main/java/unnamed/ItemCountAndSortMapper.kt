/*
 * Maps sort and filter data into UI data with a formatted item count.
 */
package unnamed

import com.minolio.feature.category.module.data.entity.unit.itemcountsort.ItemCountAndSortDiData
import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData

fun getItemCountAndSortUiData(data: ItemCountAndSortDiData): ItemCountAndSortUiData {
    val sortFilterItemList = arrayListOf<ItemCountAndSortItemUiData>()

    // A null list gives an empty list, and null entries are skipped while the rest keep their
    // order.
    data.sortFilterList?.forEach { item: FilterUnitItemDiData? ->
        item?.let {
            val uiItem = ItemCountAndSortItemUiData(it)
            uiItem.descMsg = StringUtils.concatString(it.helpMsg1, it.helpMsg2, delimiter = " ")
            sortFilterItemList.add(uiItem)
        }
    }

    // A missing count is formatted as 0.
    return ItemCountAndSortUiData(
        (data.itemCount ?: 0).toCommaFormat(),
        sortFilterItemList,
    )
}
