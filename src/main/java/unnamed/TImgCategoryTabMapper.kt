/*
 * Builds tab list data for an image category tab. Each non-null category becomes an item whose
 * selected stroke, text and background all use its own background color code. The first activated
 * entry is selected, or index 0 if none is activated. Null input, a null or empty category list,
 * or an empty item list all give null.
 */
package unnamed

import android.graphics.Color
import com.minolio.feature.category.abcmm.data.entity.DisplayCategoryItemDiData
import com.minolio.feature.template.data.entity.unit.tab.TTabDiData
import unnamed.ReactableTabItem as TabItem

fun getTImgCategoryTab03UiData(data: TTabDiData.ImgCategory03?): TabListData? {
    data ?: return null

    var activatedIndex = data.dispCtgList
        ?.takeIf { it.isNotEmpty() }
        ?.indexOfFirst { it?.isActivated.isTrueY() }
        ?: return null

    // When no entry is activated, indexOfFirst returns -1, and that becomes 0.
    if (activatedIndex == -1) {
        activatedIndex = 0
    }

    val itemList: ArrayList<CategoryContainer.AltColorCategoryItemUiData>? = arrayListOf<CategoryContainer.AltColorCategoryItemUiData>()
        .apply {
            data.dispCtgList?.forEachIndexed { index, data ->
                data?.let {
                    // The default is gray900 when the top display mall passes
                    // isEmartMallOrGrocery, and black otherwise.
                    val backgroundColor = it.bakgrndColrCdVal.toColorIntSafe(
                        defaultColor = if (MallManager.getTopDisplayMall().isEmartMallOrGrocery()) {
                        getColor(R.color.gray900)
                    } else {
                        Color.BLACK
                    }
                    )

                    CategoryContainer.AltColorCategoryItemUiData(
                        colorUiData = TImgCategory03ColorUiData(
                            selectedStrokeColor = backgroundColor,
                            selectedTxtColor = backgroundColor
                        ),
                        origin = it
                    ).apply {
                        selectedBgColor = backgroundColor
                        // index also counts null entries, so it lines up with activatedIndex taken
                        // from the same list.
                        isSelected = (index == activatedIndex)
                    }.run(::add)
                }
            }
            
        }
        ?.takeIf { it.isNotEmpty() }

    itemList ?: return null

    return TabListData(
        tabList = itemList,
        origin = data
    )
}
