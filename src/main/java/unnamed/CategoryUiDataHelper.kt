/*
 * Appends parent-row menu items to a list: one for a display category and one for the grocery
 * theme. Each row takes its position from the SectionTracker's current section key and real
 * adapter position, read at the moment of adding.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.mlnb.abcmm.data.entity.MLNBCategoryInnerDiData

/**
 * A null category name or id becomes an empty string, and the log data is built from the same
 * category entry. The icon is always empty, and the grocery flag comes from useGroceryFont.
 */
internal fun ArrayList<SelectableMenuItem>.addCategoryParentUiData(
    data: MLNBCategoryInnerDiData,
    sectionHelper: SectionTracker,
    useGroceryFont: Boolean,
    getLogData: ParamFunction<MLNBCategoryInnerDiData, ReactingLogData?>,
) {
    add(
        SelectableMenuItem(
            sectionKey = sectionHelper.getCurrentSectionKey(),
            realPosition = sectionHelper.getCurrentRealAdapterPosition(),
            icon = ImageUiData.emptyUiData(),
            title = data.dispCtgNm.orEmpty(),
            id = data.dispCtgId.orEmpty(),
            isAppliedGroceryCd = useGroceryFont,
            logData = getLogData.invoke(data)
        )
    )
}

internal fun ArrayList<SelectableMenuItem>.addThemeParentUiData(
    sectionHelper: SectionTracker,
    getLogData: Producer<ReactingLogData>
) {
    // The theme row always has an empty id, a title from resources and the grocery flag set.
    add(
        SelectableMenuItem(
            sectionKey = sectionHelper.getCurrentSectionKey(),
            realPosition = sectionHelper.getCurrentRealAdapterPosition(),
            icon = ImageUiData.emptyUiData(),
            title = ResourceUtil.getString(R.string.menu_grocery_theme_title),
            id = "",
            isAppliedGroceryCd = true,
            logData = getLogData.invoke()
        )
    )
}
