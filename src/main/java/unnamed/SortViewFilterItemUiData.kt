/*
 * Adapts a filter item to a described sheet button. Display text comes from the item's name. Log
 * data, description, selection and the optional child start empty and are set later.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData

data class SortViewFilterItemUiData(
    val origin: FilterUnitItemDiData
) : DescribedSheetButtonItem {

    /**
     * Declared in the body, so equality and copy of this data class compare only origin.
     */
    override val dispTxt: CharSequence? = origin.name

    override var logData: ReactingLogData? = null

    override var descMsg: String? = null

    override var isSelected: Boolean = false

    var child: SortViewFilterChildItemUiData? = null

}
