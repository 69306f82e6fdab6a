package unnamed

/**
 * A fixed price band row of the LNB panel.
 */
class LnbFilterPriceUiData(type: FilterKind, layoutId: Int) : LnbFilterBaseUiData(type, layoutId)
