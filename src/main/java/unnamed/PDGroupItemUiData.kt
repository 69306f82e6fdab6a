/*
 * Groups review attribute children under a list item and exposes that item's payload and view
 * type. The id defaults to the view type.
 */
package unnamed

data class PDGroupItemUiData(
    val baseItem: ListItemData,
    var id: Int = baseItem.viewType,
    var children: ArrayList<ReviewRecomAttrUiData>
) {
    val item: Any get() = baseItem.item
    val viewType: Int get() = baseItem.viewType
}
