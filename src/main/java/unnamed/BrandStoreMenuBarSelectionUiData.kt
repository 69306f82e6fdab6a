package unnamed

import com.talmetec.reacting.dao.ReactingLogData

/**
 * 브랜드스토어 메뉴 선택 화면 UiData: the menu rows of the store's menu tree.
 */
data class BrandStoreMenuBarSelectionUiData(
    val menuList: ArrayList<HolderInfo>
) {
    var logData: ReactingLogData? = null
}
