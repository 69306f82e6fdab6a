/*
 * Holds a display category's id and name for one sub-grid cell, plus badge, log and text color
 * state set after construction.
 */
package unnamed

import androidx.annotation.ColorInt
import com.talmetec.reacting.dao.ReactingLogData

data class CategorySubGridItem(
    val dispCtgId: String?,
    val dispCtgNm: String?,
) {
    /**
     * Properties declared in the body are left out of equals, hashCode and copy, so items compare
     * by id and name only.
     */
    var isShowHotBadge: Boolean = false

    var logData: ReactingLogData? = null
    var tareaDtlCd: String? = null

    @ColorInt
    var txtColor: Int = ResourceUtil.getColor(R.color.gray800)

    override fun toString(): String {
        return "CategorySubGridItemUiData(dispCtgId=$dispCtgId, dispCtgNm=$dispCtgNm)"
    }
}
