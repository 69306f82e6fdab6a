package unnamed

import com.minolio.feature.nontemplate.frequently.data.entity.FrequentlyDataFilterItemDiData
import com.tool.spinner.GlobalSpinner

/**
 * One sort option of the frequently-bought list. The sort spinner shows the option's name, and a
 * selection hands origin back to the view model.
 */
data class FilterItemUiData2(val origin: FrequentlyDataFilterItemDiData) : GlobalSpinner.SpinnerItem {
    override val dispTxt: String? = origin.name
}
