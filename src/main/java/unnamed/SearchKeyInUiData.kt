/*
 * Pairs a search keyword with a flag named isBaroQuick.
 */
package unnamed

data class SearchKeyInUiData(
    val keyword: String,
    val isBaroQuick: Boolean
)
