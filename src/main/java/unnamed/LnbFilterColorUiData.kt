package unnamed

/**
 * A colour chip of the LNB panel. A light chip ([needStroke], white for one) keeps its border
 * when not selected, so it stays visible on the white panel; the others show it only when
 * selected.
 */
class LnbFilterColorUiData(type: FilterKind, layoutId: Int) : LnbFilterBaseUiData(type, layoutId) {
    var needStroke: Boolean = false

    /** The border takes the selected colour only for a selected chip. */
    fun strokeBorderSelected(isSelected: Boolean): Boolean = isSelected

    fun strokeBorderVisible(isSelected: Boolean): Boolean = isSelected || needStroke
}
