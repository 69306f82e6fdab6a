/*
 * Turns a category tab payload into tab UI data. The first activated entry becomes selected, or
 * index 0 if none is, null entries are dropped, and colours fall back from the item to the parent
 * payload to each UI item's own defaults. Returns null when the payload, its list or the resulting
 * tabs are empty.
 */
package unnamed

import com.minolio.feature.template.data.entity.unit.tab.TTabDiData

fun getTCategoryTabUiData(data: TTabDiData.Category?): CategoryTabViewData? {
    if (data == null) {
        return null
    }

    val subList = data.dispCtgList

    if (subList.isNullOrEmpty()) {
        return null
    }

    val tabUiDatas = ArrayList<CategoryContainer.DisplayCategoryItemUiData>()

    // If no entry's isActivated passes isTrueY, indexOfFirst gives -1 and the selection falls back
    // to 0.
    val selectedIndex = subList.indexOfFirst {
        it?.isActivated.isTrueY()
    }.takeUnless { it == -1 } ?: 0

    // Indices count null entries too, so dropping a null does not shift which tab is selected.
    subList.forEachIndexed { index, displayCategoryItemDiData ->
        val tabUiData = displayCategoryItemDiData?.let {
            CategoryContainer.DisplayCategoryItemUiData(it).apply {
                // Tabs at or after the selected index get apiHasNext; with selection 2, indices 0
                // and 1 get false.
                apiHasNext = index >= selectedIndex
                isSelected = index == selectedIndex
                isCornerRound = data.isCornerRound
                // The item's own background colour wins; the parent's is used only when the item's
                // is null or empty.
                val selectedBgColorText = if (it.bakgrndColrCdVal.isNullOrEmpty()) {
                    data.bakgrndColrCdVal
                } else {
                    it.bakgrndColrCdVal
                }
                // An unparsable or missing colour keeps the UI item's existing default.
                selectedBgColor =
                    selectedBgColorText.toColorIntOrNull() ?: selectedBgColor
                selectedBgBorderColor =
                    selectedBgColorText.toColorIntOrNull() ?: selectedBgBorderColor
                defaultBgColor =
                    data.wholeBakgrndColrCdVal.toColorIntOrNull() ?: defaultBgColor
                defaultBgBorderColor =
                    data.wholeBakgrndColrCdVal.toColorIntOrNull() ?: defaultBgBorderColor

                selectedTxtColor =
                    data.textColrCdVal.toColorIntOrNull() ?: selectedTxtColor
            }
        }
        tabUiData?.let { tabUiDatas.add(it) }
    }

    if (tabUiDatas.isEmpty()) {
        return null
    } else {
        return TabListState(tabUiDatas).apply {
            sheetTitleId = StringResourceIds.store_tab_default_sheet_title_show_all
        }.let {
            CategoryTabViewData(it, data)
        }
    }
}
