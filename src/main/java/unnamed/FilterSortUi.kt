/*
 * Turns a nullable list of filter items into the item-count-and-sort UI model, marking default
 * selections and joining the two help messages with a space.
 */
package unnamed

import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData
import unnamed.ItemCountAndSortUiData as ItemCountSortData

fun ArrayList<out FilterUnitItemDiData?>?.getItemCountAndSortNewUiData(itemCount: Int): ItemCountSortData? {
    val list = arrayListOf<ItemCountAndSortItemUiData>()
    this?.forEach {
        // Null entries are skipped.
        if (it != null) {
            list.add(
                ItemCountAndSortItemUiData(it).apply {
                    this.isSelected = it.defaultSelect == true
                    this.descMsg = StringUtils2.concatString(arrayOf(it.helpMsg1, it.helpMsg2), " ")
                }
            )
        }
    }
    // Returns null when the receiver is null or holds no non-null items. Otherwise itemCount is
    // shown with comma grouping.
    return when {
        list.isNotEmpty() -> ItemCountSortData(UiFormatUtils.toCommaFormat(itemCount), list)
        else -> null
    }
}
