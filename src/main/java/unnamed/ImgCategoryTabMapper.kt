/*
 * Maps an image category tab's display category list into colored tab items and marks one as
 * selected. It returns them with the source data, or null when there is nothing to show.
 */
package unnamed

import android.graphics.Color
import com.minolio.feature.category.abcmm.data.entity.DisplayCategoryItemDiData
import com.minolio.feature.template.data.entity.unit.tab.TTabDiData
import unnamed.CategoryContainer as TabItemUiData
import unnamed.ColorUiData as TabItemColors

fun getTImgCategoryTab01UiData(data: TTabDiData.ImgCategory01?): TabListInfo? {
    data ?: return null

    data.dispCtgList.takeIf { !it.isNullOrEmpty() }?.let { list ->
        val items = ArrayList<TabItemUiData.ColorCategoryItemUiData>()
        // The first entry whose isActivated passes isTrueY is selected. If none does, index 0 is
        // selected, even when that entry is null and skipped.
        val selectedIndex = list.indexOfFirst { item ->
            item?.isActivated.isTrueY()
        }.takeIf { it != -1 } ?: 0

        list.forEachIndexed { index, item ->
            item?.let {
                // When isEmartMallOrGrocery holds, bakgrndColrCdVal colors the background and the
                // text is gray900. Otherwise the background is white and that code colors the
                // text, defaulting to black.
                val (bgColor, textColor) = if (MallManager.getTopDisplayMall().isEmartMallOrGrocery()) {
                    item.bakgrndColrCdVal.toColorIntSafe(-5572) to ResourceUtil.getColor(R.color.gray900)
                } else {
                    Color.WHITE to item.bakgrndColrCdVal.toColorIntSafe(Color.BLACK)
                }
                TabItemUiData.ColorCategoryItemUiData(TabItemColors(bgColor, textColor), item).apply {
                    isSelected = (index == selectedIndex)
                    items.add(this)
                }
            }
        }
        if (items.isNotEmpty()) {
            return TabListInfo(items, data)
        }
    }
    return null
}
