package unnamed

/** Creates an [Iterator] that iterates over the given array. */
fun <T> iterator(array: Array<out T?>): Iterator<T?> {
    // Null elements are returned as they are, not skipped.
    @Suppress("UNCHECKED_CAST")
    return ArrayIterator<T?>(array as Array<T?>)
}
