package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.mlnb.abcmm.data.entity.MLNBCategoryInnerDiData
import com.minolio.feature.mlnb.abcmm.data.entity.MLNBDiData

internal class MenuProcessor(
    private val logProvider: BridgeTareaCodes,
) {
    val sectionHelper = SectionHelper()

    private fun buildCategoryLog(data: MLNBCategoryInnerDiData): ReactingLogData {
        return createReactingLog(
            dtlInfo = ReactingLogData.DtlInfo(
                dtlCtnt = "disp_ctg",
                dtlCtntVal = data.dispCtgId,
            )
        )
    }

    /**
     * This produces the same log as buildCategoryLog.
     */
    private fun buildChildCategoryLog(data: MLNBCategoryInnerDiData): ReactingLogData {
        return createReactingLog(
            dtlInfo = ReactingLogData.DtlInfo(
                dtlCtnt = "disp_ctg",
                dtlCtntVal = data.dispCtgId,
            )
        )
    }

    fun createReactingLog(dtlInfo: ReactingLogData.DtlInfo): ReactingLogData {
        return logProvider.getReactBuilder(
            areaCode = logProvider.getEmCategoryTareaCd(),
            dtlInfo = dtlInfo,
            useSubPage = true
        )
    }

    fun buildMenu(data: MLNBDiData?): CategoryMenuResult {
        val menuItems = mutableListOf<SelectableMenuItem>()
        val viewItems = mutableListOf<Any>()

        // Null data or a null list gives empty menu and item lists.
        data?.ctgList?.ctgList?.forEachIndexed { index, ctg ->
            val middleList = ctg

            // The section is updated from the items added so far, before this group's parent and
            // children are added.
            sectionHelper.updateSection(viewItems)
            addCategoryParentUiData(menuItems, middleList, sectionHelper, false, { uiData ->
                buildCategoryLog(uiData)
            })

            val children = middleList.ctgList
            addEmartChildCategoryHolderInfoList(
                holderList = viewItems,
                categoryList = children,
                ctgId = middleList.dispCtgId.orEmpty(),
                section = sectionHelper,
                removeLast = index == data.ctgList.ctgList.lastIndex,
                reactBuild = { uiData ->
                    buildChildCategoryLog(uiData)
                })
        }

        // The first menu item starts selected. With an empty menu nothing is selected.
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
