/*
 * Wraps each NoteQuery in an item and bundles them, keeping their order.
 */
package unnamed

fun getRecentWordUiData(dataList: List<NoteQuery>): RecentWordUiData {
    val recentWordList = dataList.map { RecentWordItemUiData(it) }
    return RecentWordUiData(recentWordList)
}
