package unnamed

/**
 * Finds where a typed query occurs in a stored keyword, for highlighting recent searches.
 */
class KeywordMatcher {
    /**
     * The part of [target] that [query] matches, ignoring case, as it is written in [target]; an
     * empty string when [target] is null, the query is blank or it does not occur. For example,
     * target "Apple Juice" with query "juice" gives "Juice".
     */
    fun matchesChar(target: String?, query: String): String {
        if (target.isNullOrEmpty() || query.isBlank()) return ""
        val start = target.indexOf(query, ignoreCase = true)
        return if (start < 0) "" else target.substring(start, start + query.length)
    }
}
