package unnamed

/**
 * One recent search word, stored as JSON by RecentSearchStore under the site number [key].
 * [date] is the time of the search in the form yyyyMMddHHmmss.
 */
data class NoteQuery(
    val key: String?,
    val query: String?,
    val date: String?
) {
    /**
     * An entry without query text is dropped when the stored list is loaded.
     */
    val isValid: Boolean
        get() = !query.isNullOrEmpty()
}
