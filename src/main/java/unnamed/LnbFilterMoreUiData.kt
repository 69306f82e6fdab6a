package unnamed

/**
 * The "more" row under a group of the LNB panel, which opens the group's sub panel.
 */
class LnbFilterMoreUiData(type: FilterKind, layoutId: Int) : LnbFilterBaseUiData(type, layoutId)
