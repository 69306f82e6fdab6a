package unnamed

/**
 * A product list layout row of the LNB panel.
 */
class LnbFilterViewTypeUiData(type: FilterKind, layoutId: Int) : LnbFilterBaseUiData(type, layoutId) {
    var viewtype: SearchListViewType? = null
}
