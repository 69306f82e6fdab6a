package unnamed

/**
 * Builds the recent-search keyword cell: the query text is shown and the stored entry is kept as
 * origin, so a delete removes exactly that entry.
 */
object RecentKeywordUiDataProvider {
    fun getRecentKeywordUiData(query: NoteQuery): RecentKeywordUiData =
        RecentKeywordUiData(query.query, query)
}
