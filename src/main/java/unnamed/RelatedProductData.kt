package unnamed

/**
 * A related-search row of the search result list (view type 15): the related query, the product
 * rows shown under it while it is open (isSelected), and the row's position in the list, which
 * the presenter uses to insert and remove those product rows directly below it.
 */
class RelatedProductData(
    val query: String,
    var itemList: ArrayList<ListItem>,
    var isSelected: Boolean,
) {
    var position: Int = 0
}
