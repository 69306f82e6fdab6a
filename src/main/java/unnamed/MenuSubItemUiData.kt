/*
 * Holds one submenu entry's id, name and link for display.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData

data class MenuSubItemUiData(
    val menuId: String?,
    val menuNm: String?,
    val linkUrl: String?,
) {
    /**
     * Declared outside the constructor, so it is left out of equals, hashCode, toString and copy.
     */
    var logData: ReactingLogData? = null

}
