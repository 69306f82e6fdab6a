/*
 * Sealed search action whose only case carries a location array and query text.
 */
package unnamed

sealed class SearchAction {

    class LocationQuery(
        val fromLocation: IntArray,
        val query: String,
    ) : SearchAction()
}
