package unnamed

/**
 * What the search result list hands its rows: the screen's filter manager and its navigation
 * (new searches, keyword animation, the floating filter).
 */
class ResultCustomProperty(
    val filterManager: FilterManager,
    val navigationCallback: SearchNavigationCallback
) : BaseUnitViewHolder.CustomProperty()
