/*
 * Sibling category entry; isSelected and logData, declared in the body, stay out of equals,
 * hashCode and copy.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData

data class MenuNavigationSiblingItemUiData(
    val dispCtgId: String?,
    val dispCtgNm: String?,
    val linkUrl: String?,
) {
    var isSelected = false
    var logData: ReactingLogData? = null
}
