/*
 * Menu sub-item. logData sits outside the constructor, so equals, hashCode, copy and toString all
 * ignore it.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData

data class MenuSubItemUiData2(val menuId: String?, val menuNm: String?, val linkUrl: String?) {
    var logData: ReactingLogData? = null

    override fun toString() = "MenuSubItemUiData(menuId=$menuId, menuNm=$menuNm, linkUrl=$linkUrl)"
}
