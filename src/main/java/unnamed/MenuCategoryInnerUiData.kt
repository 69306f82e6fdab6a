/*
 * UI model for a menu category that can nest child categories and track whether its children are
 * expanded.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData

data class MenuCategoryInnerUiData(
    val categoryId: String,
    val categoryName: String,
    val linkUrl: String,
    val imageData: ImageUiData,
    val textColor: String? = null,
    val isBoldText: Boolean = false,
    val isExposed: Boolean = false,
    var categoryType: DisplayCategoryType = DisplayCategoryType.ParentType,
    val childrenList: ArrayList<MenuCategoryInnerUiData> = arrayListOf(),
    val logData: ReactingLogData? = null
) {
    /**
     * Declared in the class body, so it is left out of equals, hashCode, toString and copy.
     */
    var childrenOpen: Boolean = false
}
