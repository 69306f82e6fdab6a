package unnamed

/**
 * One update of a paged list, as a list view model posts it to its screen.
 */
sealed class RecyclerModel<out T> {
    /** The first page is being loaded; the list itself stays as it is. */
    object Loading : RecyclerModel<Nothing>()

    /**
     * A loaded page. [removeRange] (start, end; an end of 0 or less means to the end of the list)
     * is removed before [items] are appended, and [movePosition] is scrolled to first unless it
     * is -1.
     */
    data class Items<T>(
        val items: T?,
        val hasNext: Boolean = false,
        val removeRange: Pair<Int, Int>? = null,
        val movePosition: Int = -1
    ) : RecyclerModel<T>()

    /** Rows to remove: (start, end), an end of 0 or less meaning to the end of the list. */
    data class Remove<T>(val pair: Pair<Int, Int>?) : RecyclerModel<T>()
}
