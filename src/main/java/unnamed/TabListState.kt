/*
 * Keeps the selection state for a store tab list, plus its sheet title, background colour and
 * button styling, and makes sure a tab starts selected.
 */
package unnamed

import android.graphics.Color
import androidx.annotation.ColorInt
import unnamed.BaseTabList as TabSelectionList
import unnamed.ReactableTabItem as TabItem

open class TabListState<ORIGIN> constructor(
    override val tabList: ArrayList<out TabItem<ORIGIN>>
): TabSelectionList<TabItem<ORIGIN>, ORIGIN>() {

    var sheetTitleId: Int = R.string.store_tab_default_sheet_title

    @ColorInt
    var bgColor: Int = Color.WHITE

    /**
     * The button styling is read once, when the state is built, from the top display mall and
     * colour resources, so later mall changes don't update it.
     */
    var buttonUiData: StoreTabButtonUiData
        = StoreTabButtonUiData(
            MallManager.getTopDisplayMall().isEmartMallOrGrocery,
            ResourceUtil.getColor(R.color.gray300),
            Color.BLACK
        )

    init {
        // Select the first tab when none is selected yet
        if (!tabList.any { it.isSelected }) {
            // An empty list leaves nothing selected.
            tabList.firstOrNull()?.isSelected = true
        }
    }
}
