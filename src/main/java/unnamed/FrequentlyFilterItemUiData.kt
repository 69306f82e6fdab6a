/*
 * Wraps a filter item so the global filter view can list it, with the item's name shown as its
 * display text.
 */
package unnamed

import com.minolio.feature.nontemplate.frequently.data.entity.FrequentlyDataFilterItemDiData
import com.tool.filter.GlobalFilterView

data class FrequentlyFilterItemUiData(val origin : FrequentlyDataFilterItemDiData) : GlobalFilterView.FilterOption {
    val name = origin.name

    override fun toString(): String {
        return "FrequentlyFilterShppItemUiData(origin=$origin)"
    }

    override val dispTxt: String?
        get() = name
}
