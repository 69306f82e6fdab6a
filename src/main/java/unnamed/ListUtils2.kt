package unnamed

/**
 * Null- and bounds-safe list helpers: the lookups of [ListUtils] plus the last-element lookups,
 * a range removal and copies.
 */
object ListUtils2 {

    /** The element at [index], or null when the list is null or [index] is out of range. */
    @JvmStatic
    fun <T> safeGet(list: List<T>?, index: Int): T? = ListUtils.safeGet(list, index)

    @JvmStatic
    fun <T> getOrNull(list: List<T>?, index: Int): T? = ListUtils.getOrNull(list, index)

    @JvmStatic
    fun <T> firstOrNull(list: List<T>?): T? = ListUtils.firstOrNull(list)

    @JvmStatic
    fun <T> lastOrNull(list: List<T>?): T? = list?.lastOrNull()

    /** The last element that matches [predicate], or null when none does or the list is null. */
    @JvmStatic
    fun <T> lastOrNull(list: List<T>?, predicate: (T) -> Boolean): T? = list?.lastOrNull(predicate)

    /**
     * Removes the elements from [fromIndex] to [toIndex], both included; nothing when [toIndex] is
     * below [fromIndex]. Throws IndexOutOfBoundsException when the range is not inside the list.
     */
    @JvmStatic
    fun <T> removeAll(list: MutableList<T>, fromIndex: Int, toIndex: Int) {
        if (toIndex < fromIndex) return
        list.subList(fromIndex, toIndex + 1).clear()
    }

    /** A fixed-size list backed by [array], as java.util.Arrays.asList. */
    @JvmStatic
    fun <T> asList(array: Array<T>): List<T> = array.asList()

    /** A new list with the elements of [iterable]; empty for null. */
    @JvmStatic
    fun <T> toList(iterable: Iterable<T>?): List<T> = iterable?.toList() ?: emptyList()
}
