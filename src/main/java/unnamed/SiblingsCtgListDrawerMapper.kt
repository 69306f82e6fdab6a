package unnamed

import com.minolio.feature.category.abcmm.data.entity.DisplayCategoryItemDiData
import com.minolio.feature.category.module.data.entity.unit.siblingsctglistdrawer.SiblingsCtgListDrawerDiData

/**
 * The sibling categories of the text drawer, with the current category selected the same way the
 * text swipe picks it (getSelectedIndex). Null entries are skipped; null when no entry is left.
 * Unlike the text swipe, the drawer is still shown when no category can be selected.
 */
fun getSiblingsCtgListDrawerUiData(
    data: SiblingsCtgListDrawerDiData,
    currentCtgId: String?
): SiblingsCtgListDrawerUiData? {
    val ctgList = data.ctgList?.takeIf { it.isNotEmpty() } ?: return null
    val selectedIndex = ArrayList<DisplayCategoryItemDiData?>(ctgList).getSelectedIndex(currentCtgId)

    val dataList = ArrayList<SiblingsCtgListDrawerItemUiData>()
    ctgList.forEachIndexed { index, item ->
        if (item != null) {
            dataList.add(
                SiblingsCtgListDrawerItemUiData(item.dispCtgId, item.dispCtgNm, item.linkUrl).apply {
                    isSelected = (index == selectedIndex)
                }
            )
        }
    }
    return if (dataList.isNotEmpty()) SiblingsCtgListDrawerUiData(dataList) else null
}
