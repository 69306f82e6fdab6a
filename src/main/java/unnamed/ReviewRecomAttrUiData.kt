package unnamed

/**
 * Child row of a review statistic group: one recommended attribute, with its own stable id.
 */
data class ReviewRecomAttrUiData(
    val id: Int,
    val baseItem: ListItemData,
) {
    val item: Any? get() = baseItem.item
    val viewType: Int get() = baseItem.viewType
}
