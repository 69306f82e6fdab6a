/*
 * Adapts a filter unit into a selectable sheet button labelled with the unit's name. The sheet
 * sets the selection, description and log data later.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData

data class ItemCountAndSortItemUiData2(val origin: FilterUnitItemDiData) :
    DescribedSheetButtonItem {
    override var isSelected: Boolean = false

    /**
     * The name is read once, when the object is constructed.
     */
    override val dispTxt: CharSequence? = origin.name
    override var descMsg: String? = null
    override var logData: ReactingLogData? = null

    override fun toString(): String {
        return "ItemCountAndSortItemUiData(origin=$origin)"
    }
}
