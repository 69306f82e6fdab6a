/*
 * Holds the recent word items as one list for the UI.
 */
package unnamed

data class RecentWordUiData(
    val keywordList: List<RecentWordItemUiData>,
)
