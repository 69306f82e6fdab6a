package unnamed

/**
 * A filter as the list and LNB units show it and as [FilterManager] keeps it once selected. A
 * filter is identified by its [key] (the request parameter it sets) and its [id]; [value] is what
 * it puts into that parameter.
 */
interface FilterUiModel {
    val type: FilterKind
    val id: String?
    val key: String?
    val value: String?
    val name: String?
    val parentValue: String?
    var checked: Boolean

    /** Kept when the user moves on to another category. */
    val hasInherit: Boolean
        get() = false

    /**
     * Whether this filter is the same filter as [other]: same key and same id.
     */
    fun isSameFilter(other: FilterUiModel): Boolean = key == other.key && id == other.id
}
