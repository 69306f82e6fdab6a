/*
 * Wraps a top margin value; toString labels it UiOption.
 */
package unnamed

data class TopMarginUiOption(
    val topMargin: Int
) {
    override fun toString(): String = "UiOption(topMargin=$topMargin)"
}
