package unnamed

/**
 * The search-within-results row of the LNB panel; the typed keyword is its value and name.
 */
class LnbFilterResearchUiData(type: FilterKind, layoutId: Int) : LnbFilterBaseUiData(type, layoutId)
