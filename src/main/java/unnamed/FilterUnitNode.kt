package unnamed

/**
 * The filter list node (depth, origin, prior, unit data, selection) is [SelectFilterUiData]; the
 * holders and view models of the front filter screens use this name for it.
 */
typealias FilterUnitNode = SelectFilterUiData
