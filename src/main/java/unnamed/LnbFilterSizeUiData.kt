package unnamed

/**
 * A size row of the LNB panel; [isMySize] marks a size the user saved as theirs.
 */
class LnbFilterSizeUiData(type: FilterKind, layoutId: Int) : LnbFilterBaseUiData(type, layoutId) {
    var isMySize: Boolean = false
}
