package unnamed

/**
 * Content of a GlobalFilterView. Both lists mix spinner, button and layer data in display order,
 * so readers check each element's type.
 */
data class FilterPanelData(
    val leftFilterList: MutableList<Any>,
    val rightFilterList: MutableList<Any>
)
