package unnamed

/**
 * A category row of the LNB panel; [dispCtgLvl] is the category's display level, sent with the
 * category id when the brands of the category are loaded. [parent] and [childList] link it into
 * the category tree the category sub panel walks.
 */
class LnbFilterCategoryUiData(type: FilterKind, layoutId: Int) : LnbFilterBaseUiData(type, layoutId) {
    var dispCtgLvl: String = ""
    var parent: LnbFilterCategoryUiData? = null

    /** A recommended category (its row opens the whole path down to its last depth). */
    var recommended: Boolean = false
    val childList: ArrayList<LnbFilterCategoryUiData> = arrayListOf()
}
