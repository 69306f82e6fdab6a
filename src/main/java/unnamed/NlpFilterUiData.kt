package unnamed

/**
 * The review NLP filter row: its filter chips, which one is selected (-1 for none), whether the
 * row is expanded, and whether the expand button shows at all.
 */
class NlpFilterUiData(
    val filterList: ArrayList<NlpFilterItem>,
    val isMoreVisible: Boolean,
) {
    var isExpand: Boolean = false
    var selectedIndex: Int = -1
}
