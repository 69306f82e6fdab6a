/*
 * Builds UserMadeFilterUiData for a user-entered price filter. It formats the min and max prices
 * with DimensionUtils.toCommaFormat and pairs the item with a detail-unit entry under a fixed
 * label. Null input gives null.
 */
package unnamed

import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData
import com.minolio.feature.filter.detail.abcmm.presentation.fragment.unit.FilterDetailUnitView

object UserMadeFilterUiMapper {
    @JvmStatic
    fun getUserMadeFilterUiData(filterUnitItemData: FilterUnitItemDiData?): UserMadeFilterUiData? {
        if (filterUnitItemData == null) return null
        return UserMadeFilterUiData(
            DimensionUtils.toCommaFormat(filterUnitItemData.minPrc),
            DimensionUtils.toCommaFormat(filterUnitItemData.maxPrc),
            FilterDetailUnitView.FilterDetailUnitData(filterUnitItemData, "직접입력"),
            filterUnitItemData
        )
    }
}
