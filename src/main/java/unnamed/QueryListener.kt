package unnamed

/**
 * Receives edits of the saved search queries shown in keyword lists: clearing every query under
 * a key, or removing a single query.
 */
interface QueryListener {
    fun onClearQueries(key: String)

    fun onRemoveQuery(query: NoteQuery)
}
