package unnamed

/**
 * Chip list of a text filter. isFixedWidth sits outside the constructor, so equals, hashCode and
 * copy ignore it; fixed-width chips are all drawn 58 wide.
 */
data class TextFilterUiData(
    val filterList: ArrayList<TextFilterItemUiData>,
) : BaseStatusHandler() {
    var isFixedWidth: Boolean = false

    /**
     * Updates every chip, with no early exit, and returns true if any selection changed.
     */
    override fun onChangeStatusData(status: FilterStateBridge): Boolean {
        var isChanged = false

        filterList.forEach {
            val currentStatus: Boolean = it.isSelected
            it.isSelected = status.isSelectedFilter(it.origin)

            if (currentStatus != it.isSelected) {
                isChanged = true
            }
        }

        return isChanged
    }
}
