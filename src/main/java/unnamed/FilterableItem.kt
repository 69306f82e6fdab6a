/*
 * Items expose per-select-box filter text and a sold-out flag.
 */
package unnamed

interface FilterableItem {
    fun getFilterableText(selectBoxPos: Int): String?

    val isSoldOut: Boolean
}
