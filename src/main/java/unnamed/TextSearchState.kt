/*
 * ClickInfo pairs a search query with an origin location held as an IntArray.
 */
package unnamed

sealed class TextSearchState {
    class ClickInfo(val fromLocation: IntArray, val query: String) : TextSearchState()
}
