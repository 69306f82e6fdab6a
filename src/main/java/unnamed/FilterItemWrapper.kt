/*
 * Adapts a TFilterItemDiData to GlobalFilterView.FilterValue by reading its filterNm and
 * filterValue on every access rather than storing them.
 */
package unnamed

import com.minolio.feature.template.data.entity.unit.filter.TFilterItemDiData
import com.tool.filter.GlobalFilterView

class FilterItemWrapper(val origin: TFilterItemDiData): GlobalFilterView.FilterValue {
    override val filterName: String?
        get() = origin.filterNm

    override val filterValue: String?
        get() = origin.filterValue
}
