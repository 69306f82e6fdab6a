/*
 * Holds what one menu category row shows and links to, with flags for a parent category and a last
 * child. It answers focus lookups by comparing the given id with its own id.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData

data class MenuCategoryUiData (
    val categoryName: String,
    val imageData: ImageUiData,
    val linkUrl: String,
    val id: String,
    val logData: ReactingLogData? = null,
    val isParentCategory: Boolean = false,
    val isLastChild: Boolean = false,
    override val focusValid: Boolean
) : FocusChecker {
    override fun matchesFocusId(id: String): Boolean {
        return this.id == id
    }

    override fun toString(): String {
        return "MenuEmartCategoryUiData(categoryName=$categoryName, imageData=$imageData, linkUrl=$linkUrl, id=$id, logData=$logData, isParentCategory=$isParentCategory, isLastChild=$isLastChild, focusValid=$focusValid)"
    }
}
