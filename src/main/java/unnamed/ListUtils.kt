package unnamed

/**
 * Null- and bounds-safe list access for callers that may hold a null list or a stale index.
 */
object ListUtils {
    /**
     * The element at index, or null when the list is null or index is out of range.
     */
    @JvmStatic
    fun <T> safeGet(list: List<T>?, index: Int): T? =
        if (list == null || index < 0 || index >= list.size) null else list[index]

    @JvmStatic
    fun <T> getOrNull(list: List<T>?, index: Int): T? = safeGet(list, index)

    @JvmStatic
    fun <T> firstOrNull(list: List<T>?): T? = safeGet(list, 0)

    /**
     * Runs action for every element; a null list does nothing.
     */
    @JvmStatic
    fun <T> forEach(list: Iterable<T>?, action: (T) -> Unit) {
        list?.forEach(action)
    }
}
