package unnamed

/**
 * The row kinds of the admin checker menu list. The adapter uses the ordinal as the RecyclerView
 * view type and maps it back through entries.
 */
enum class ViewType2 {
    VIEW_TYPE_TOGGLE,
    VIEW_TYPE_INPUT,
    VIEW_TYPE_DETAIL,
    VIEW_TYPE_CHECKER
}
