/*
 * Builds the menu tab list from MLNB data. Each server tab becomes a MlnbMenuTabData in server
 * order, and it is marked default when its ID equals the requested default tab. If no tab is
 * produced, one category tab is added instead, so the returned list is never empty. The mall given
 * at construction decides each tab's menu type and whether the category ID is stored.
 */
package unnamed

import com.melvetix.data.DisplayMall
import com.minolio.feature.mlnb.abcmm.data.entity.MLNBDiData
import com.minolio.feature.mlnb.abcmm.data.entity.MLNBTabInnerDiData

class MlnbTabMapper(private val displayMall: DisplayMall) {

    /**
     * Category 타입 탭을 mutableList 에 추가한다.
     */
    private fun addCategoryTab(mutableList: ArrayList<MlnbMenuTabData>, data: MLNBDiData?): Boolean {
        // For an ArrayList, add always returns true, and processMLNB ignores the result.
        return mutableList.add(
            MlnbMenuTabData(
                menuType = resolveMallType("category"),
                isDefaultTab = true,
                origin = data
            )
        )
    }
    /**
     * mlnb_data -> MlnbMenuTabData
     */
    private fun createTabItem(
        mlnbData: MLNBDiData?,
        tab: MLNBTabInnerDiData,
        defaultTab: String,
        categoryId: String,
        order: Long
    ): MlnbMenuTabData {
        val tabNm = tab.tabNm ?: ""
        return MlnbMenuTabData(
            menuType = resolveMallType(tab.tabId ?: ""),
            tabOrder = order,
            tabName = tabNm,
            tabId = tab.tabId ?: "",
            isNew = tab.dotYn.isTrueY(),
            isDefaultTab = defaultTab == tab.tabId,
            origin = if (defaultTab == tab.tabId) {
                mlnbData
            } else null
        ).apply {
            // Other malls leave defaultCategoryId at whatever MlnbMenuTabData sets.
            if (displayMall.isEmartMallOrGrocery) {
                defaultCategoryId = categoryId
            }
        }
    }

    private fun resolveMallType(tabId: String): MenuType {
        // Only the tab ID category in that mall maps to EMALL. The same ID in another mall, or any
        // other ID, maps to SSG.
        return if (tabId == "category" && displayMall.isEmartMallOrGrocery) {
            MenuType.EMALL
        } else {
            MenuType.SSG
        }
    }

    fun processMLNB(data: MLNBDiData?, defaultTab: String, categoryId: String): ArrayList<MlnbMenuTabData> {
        val mutableList = ArrayList<MlnbMenuTabData>()
        // A null data, tab list or banner list skips parsing and leads straight to the fallback
        // tab.
        data?.tabList?.tabBanrList?.let { tabList ->
            // 1. 서버 내려온 mlnb data 파싱하여 Tab list 생성
            tabList.forEachIndexed { index, tab ->
                mutableList.add(
                    createTabItem(
                        mlnbData = data,
                        tab = tab,
                        defaultTab = defaultTab,
                        categoryId = categoryId,
                        order = index.toLong()
                    )
                )
            }
        }

        // 2. 생성된 탭이 없으면 Category 탭을 기본으로 생성
        if (mutableList.isEmpty()) {
            // The data passed here may be null, and the fallback tab keeps it as origin either
            // way.
            addCategoryTab(mutableList, data)
        }

        return mutableList
    }

}
