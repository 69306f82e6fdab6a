/*
 * Holds one category banner tab's set name and vertical gnb type; isSelected and logData sit
 * outside the constructor, so equals, hashCode and copy ignore them.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.melvetix.constants.GnbType

data class CategoryBannerTabItemUiData(
    val setNm: String?,
    val gnbType: GnbType.Vertical?,
) {
    var isSelected: Boolean = false
    var logData: ReactingLogData? = null

    override fun toString(): String {
        return "CategoryBanrTabItemUiData(setNm=$setNm, gnbType=$gnbType)"
    }
}
