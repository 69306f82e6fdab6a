package unnamed

/**
 * The product list layouts the LNB offers; the ordinal is the view type SearchViewTypeUtil keeps
 * (0 list, 1 thumbnail, 2 big image) and code the server's name of it.
 */
enum class SearchListViewType(val code: String) {
    LIST("lst"),
    THUMBNAIL("thmb"),
    BIG("big");

    /** The name sent in the view type log. */
    fun getViewtypeName(): String = code
}
