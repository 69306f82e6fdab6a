/*
 * Wraps a filter item as a described sheet button, and starts with selection off and no
 * description or log data.
 */
package unnamed

import com.talmetec.reacting.dao.ReactingLogData
import com.minolio.feature.template.data.entity.unit.filter.TFilterItemDiData

class PageItem(
    val origin: TFilterItemDiData
) : DescribedSheetButtonItem {
    override var isSelected: Boolean = false
    /**
     * The label is copied from origin.filterNm once, when the item is constructed.
     */
    override val dispTxt: CharSequence? = origin.filterNm
    override var descMsg: String? = null
    override var logData: ReactingLogData? = null
}
