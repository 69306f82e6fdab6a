/*
 * Holds a rank label, which defaults to empty, and an optional pair of fluctuation text and
 * FlucType.
 */
package unnamed

data class RankingDao(
    val rankTxt: String? = "",
    val flucData: Pair2<String, FlucType>? = null,
)
