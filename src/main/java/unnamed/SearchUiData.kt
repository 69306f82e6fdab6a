/*
 * Builds a SearchKeyInUiData from the query text and the isBaroQuick flag.
 */
package unnamed

internal fun getSearchKeyInUiData(query: String, isBaroQuick: Boolean): SearchKeyInUiData =
    SearchKeyInUiData(
        keyword = query,
        isBaroQuick = isBaroQuick
    )
