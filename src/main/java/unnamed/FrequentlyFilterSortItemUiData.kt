/*
 * Wraps a frequently-used filter entry as a GlobalFilterView option whose display text is its
 * name.
 */
package unnamed

import com.minolio.feature.nontemplate.frequently.data.entity.FrequentlyDataFilterItemDiData
import com.tool.filter.GlobalFilterView

data class FrequentlyFilterSortItemUiData(val origin: FrequentlyDataFilterItemDiData) : GlobalFilterView.FilterOption {

    override val dispTxt = origin.name
}
