/*
 * Adapts a filter unit item into a selectable sheet button labelled with the item's name;
 * selection, description and log data start unset.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.filter.abcmm.data.entity.FilterUnitItemDiData

data class ItemCountAndSortItemUiData(
    val origin: FilterUnitItemDiData
) : DescribedSheetButtonItem {
    override var logData: ReactingLogData? = null
    override val dispTxt: CharSequence? = origin.name
    override var isSelected: Boolean = false
    override var descMsg: String? = null
}
