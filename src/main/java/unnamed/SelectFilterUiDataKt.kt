/*
 * Wraps a non-null filter unit item in a FilterUnitNode that holds both its detail view data and
 * the original item, and maps null to null.
 */
package unnamed

import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData
import com.minolio.feature.filter.detail.abcmm.presentation.fragment.unit.FilterDetailUnitView

fun getSelectFilterUiData(data: FilterUnitItemDiData?): FilterUnitNode? {
    return if (data != null) {
        FilterUnitNode(
            unitData = FilterDetailUnitView.FilterDetailUnitData(data),
            origin = data
        )
    } else {
        null
    }
}
