/*
 * Holds one filter option for a detail screen, with its tree depth and children, and tracks
 * whether the shared filter status selects it.
 */
package unnamed

import androidx.annotation.IntRange
import androidx.compose.runtime.internal.StabilityInferred
import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData
import com.minolio.feature.filter.detail.abcmm.presentation.fragment.unit.FilterDetailUnitView

@StabilityInferred(parameters = 0)
class SelectFilterUiData(
	val unitData: FilterDetailUnitView.FilterDetailUnitData,
	val origin: FilterUnitItemDiData
) : BaseStatusHandler() {

	var prior: FilterUnitItemDiData? = null
	@IntRange(from = 1, to = Int.MAX_VALUE.toLong())
	var depth = 1
	var children = ArrayList<HolderInfo>()
	var isSelected = false

	/**
	 * Returns true only when the selection flips, for example when the option was unselected
	 * before and the status selects it now.
	 */
	override fun onChangeStatusData(status: FilterStateBridge): Boolean {
		val oldSelected = isSelected
		isSelected = status.isSelectedFilter(origin)
		return oldSelected != isSelected
	}
}
