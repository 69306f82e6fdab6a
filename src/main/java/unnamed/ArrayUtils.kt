package unnamed

/**
 * Null- and bounds-safe array access, the array counterpart of [ListUtils].
 */
object ArrayUtils {
    /**
     * The element at index, or null when the array is null or index is out of range.
     */
    @JvmStatic
    fun <T> safeGet(array: Array<out T>?, index: Int): T? =
        if (array == null || index < 0 || index >= array.size) null else array[index]
}
