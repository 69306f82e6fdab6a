package unnamed

/**
 * Lets a layer opened over the review form move the input focus to a neighbouring row and redraw
 * a row of the form, both by adapter position.
 */
interface ItemNavigator {
    fun moveFocus(forward: Boolean, position: Int)

    fun updateItem(position: Int)
}
