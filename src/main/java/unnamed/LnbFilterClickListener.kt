package unnamed

import android.view.View
import unnamed.AdapterDependencyHolder.AdapterDependency
import unnamed.FilterUiModel as FilterUiData
import unnamed.AdapterItem

/**
 * Clicks on the rows of the LNB filter panel, handed to the rows' bindings by the panel's
 * parser. adapterDependency is the adapter of the list the clicked row sits in.
 */
interface LnbFilterClickListener {

    /** A group header row: opens or closes its child list. */
    fun onRootFilterClicked(v: View, model: LnbFilterRootUiData, position: Int, adapterDependency: AdapterDependency<AdapterItem>)

    /** A plain filter row: toggles the filter. */
    fun onItemClicked(v: View, filterUiData: LnbFilterBaseUiData, adapterDependency: AdapterDependency<AdapterItem>)

    /** The "my size" toggle; mySizeSetting is its state before the click. */
    fun onMySizeClicked(v: View, filterUiData: LnbFilterMySizeUiData, mySizeSetting: Boolean)

    /** The "set my size" button. */
    fun onMySizeSettingClicked(filterUiData: LnbFilterMySizeUiData)

    /** A price row or the price range; the bounds are set for a range only. */
    fun onPriceItemClicked(v: View, model: AdapterItem, filterUiData: FilterUiData, minPrice: String?, maxPrice: String?)

    /** A row changed its filter itself (checked already set). */
    fun updateFilter(filterUiData: FilterUiData)

    /** The search-within-results row. */
    fun onResearchSearchClicked(v: View, model: LnbFilterResearchUiData)

    /** The "more" row that opens a sub panel. */
    fun onMoreClicked(v: View, filterMoreUiData: LnbFilterMoreUiData)

    /** A category row: selects the category and opens its sub panel. */
    fun onCategoryClicked(v: View, filterUiData: LnbFilterCategoryUiData, adapterDependency: AdapterDependency<AdapterItem>)

    /** A colour chip with its check stroke, check mark and name views. */
    fun onColorClicked(v: View, checkStroke: View, checkArrowView: View, nameView: View, filterUiData: LnbFilterColorUiData)

    /** A list view type (list, grid...) row. */
    fun onViewTypeClicked(v: View, filterUiData: LnbFilterViewTypeUiData, adapterDependency: AdapterDependency<AdapterItem>)

    /** A tab of a tabbed filter list. */
    fun onRecyclerTabFilterClicked(v: View, filterUiData: FilterUiData, position: Int, adapterDependency: AdapterDependency<AdapterItem>?)
}
