package unnamed

/**
 * A searched memo keyword: the title shown in the search results and the keyword's number, which
 * deleting the keyword sends.
 */
data class KeywordItem2(
    val title: String?,
    val number: String?
)
