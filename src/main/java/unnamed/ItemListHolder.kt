/*
 * Holds a mutable list of ad items as one value.
 */
package unnamed

class ItemListHolder(
    val itemList: ArrayList<AdItemData>
) {
}
