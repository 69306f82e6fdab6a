/*
 * Turns category list data into text swipe items, marking as selected the item at the index that
 * getSelectedIndex returns for currentCtgId.
 */
package unnamed

import com.minolio.feature.category.abcmm.data.entity.DisplayCategoryItemDiData
import com.minolio.feature.category.module.data.entity.unit.siblingsctgtextswipe.SiblingsCtgTextSwipeDiData

fun getSiblingsCtgTextSwipeUiData(
    data: SiblingsCtgTextSwipeDiData,
    currentCtgId: String?
): SiblingsCtgTextSwipeUiData? {
    val displayCatList = data.ctgList?.takeIf {
        it.isNotEmpty()
    } ?: return null
    // A null index from getSelectedIndex makes the whole mapping return null, as does a null or
    // empty ctgList.
    val selectedIndex = ArrayList<DisplayCategoryItemDiData?>(displayCatList).getSelectedIndex(currentCtgId) ?: return null

    val categoryList = ArrayList<CategoryTextSwipeItem>()
    displayCatList.forEachIndexed { index, item ->
        if (item != null) {
            categoryList.add(
                CategoryTextSwipeItem(item.dispCtgId, item.dispCtgNm, item.linkUrl).apply {
                    // The index counts null entries in the original list, so it still lines up
                    // with the selected index after null entries are skipped.
                    isSelected = (index == selectedIndex)
                }
            )
        }
    }

    // This returns null when every entry in the list was null.
    return if (categoryList.isNotEmpty()) SiblingsCtgTextSwipeUiData(categoryList) else null
}
