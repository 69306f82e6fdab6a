package unnamed

/**
 * Events of the sibling category selector: a sibling was picked by its index, or the selector
 * closed with nothing picked.
 */
interface CategoryCallback {
    fun categoryUnselected()

    fun selectSiblingCategory(position: Int)
}
