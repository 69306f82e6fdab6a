package unnamed

import com.minolio.feature.template.data.entity.unit.filter.TFilterDiData
import com.minolio.feature.template.data.entity.unit.filter.TFilterItemDiData
import java.lang.ref.WeakReference

/**
 * The filter group of a template area, built from its filter unit [origin]. [ctgRef] links the
 * category tab of the same area, whose next page the selected filters narrow.
 */
abstract class CategoryState(val origin: TFilterDiData) {

    var ctgRef: WeakReference<RequestItem>? = null

    /** The view type the server offers for the list below; empty when it offers none. */
    var viewType: String = ""

    /** True while the list shows in its default view type; the request then sends no view type. */
    var isDefaultViewType: Boolean = true

    /** The filter items currently selected, in the group's order. */
    abstract fun getSelectedItems(): List<TFilterItemDiData>
}
