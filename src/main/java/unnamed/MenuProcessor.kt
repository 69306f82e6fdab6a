/*
 * Turns a category response into a menu of parent categories and a flat list of view items for
 * their children, giving each item a builder for its reacting log. One SectionTracker is shared by
 * both lists and updated before each parent is added. The first menu item comes back preselected.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.mlnb.abcmm.data.entity.MLNBCategoryInnerDiData
import com.minolio.feature.mlnb.abcmm.data.entity.MLNBDiData

internal class MenuProcessor(
    private val logProvider: BridgeTareaCodes,
) {
    /**
     * Lives as long as the processor, so every buildMenu call reuses the same tracker.
     */
    val sectionHelper = SectionTracker()

    private fun buildCategoryLog(data: MLNBCategoryInnerDiData): ReactingLogData {
        return createReactingLog(
            dtlInfo = ReactingLogData.DtlInfo(
                unit_type = "disp_ctg",
                unit_id = data.dispCtgId,
            )
        )
    }

    private fun buildChildCategoryLog(data: MLNBCategoryInnerDiData): ReactingLogData {
        return createReactingLog(
            dtlInfo = ReactingLogData.DtlInfo(
                unit_type = "disp_ctg",
                unit_id = data.dispCtgId,
            )
        )
    }

    /**
     * Every log uses the em-category tarea code with inInner set to true; only dtlInfo differs
     * between entries.
     */
    fun createReactingLog(dtlInfo: ReactingLogData.DtlInfo): ReactingLogData {
        return logProvider.getReactBuilder(
            tareaCd = logProvider.getEmCategoryTareaCd(),
            dtlInfo = dtlInfo,
            inInner = true
        )
    }

    fun buildMenu(data: MLNBDiData?): CategoryMenuResult {
        val menuItems = arrayListOf<SelectableMenuItem>()
        val viewItems = arrayListOf<HolderInfo>()

        // Null data or null category lists give two empty lists, and no menu item is selected.
        data?.ctgList?.ctgList?.forEachIndexed { index, ctg ->
            val middleList = ctg

            // Gets the view list as built so far, before this parent's children are appended.
            sectionHelper.updateSection(viewItems)
            menuItems.addCategoryParentUiData(middleList, sectionHelper, false, { uiData ->
                buildCategoryLog(uiData)
            })

            val children = middleList.ctgList
            // lastParentCategory is true only at the final index, so with three parents only index
            // 2 is marked; a missing dispCtgId becomes an empty parentId.
            viewItems.addEmartChildCategoryHolderInfoList(
                dataList = children,
                parentId = middleList.dispCtgId.orEmpty(),
                sectionHelper = sectionHelper,
                lastParentCategory = index == data.ctgList.ctgList.lastIndex,
                getLogData = { uiData ->
                    buildChildCategoryLog(uiData)
                })
        }

        // Calling this on an empty menu does nothing.
        menuItems.firstOrNull()?.isSelected = true
        return CategoryMenuResult(
            menuList = menuItems,
            itemList = viewItems,
        )
    }

    fun processMenu(data: MLNBDiData?): CategoryMenuResult {
        return buildMenu(data)
    }
}
