package unnamed

/**
 * Where a filter change comes from (the LNB panel, an option bar, the history unit, a category
 * list ...), passed to FilterManager with each change and handed back to its observers, which tell
 * their own changes from others' by it.
 */
enum class FilterType {
    All,
    FilterTypeAll,
    FilterTypeItem,
    FilterTypeOther,
    Normal,
    Standard,
    Manual,
    Category,
    ChildFilter,
    History
}

/**
 * The source of a change as observers receive it.
 */
typealias FilterSource = FilterType

/**
 * @see FilterSource
 */
typealias FilterFrom = FilterType
