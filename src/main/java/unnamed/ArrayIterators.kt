package unnamed

/** Creates an [Iterator] that iterates over the given array. */
fun <T> iterator(array: Array<out T?>): Iterator<T?> {
    // Null elements are returned as they are, not skipped.
    return ArrayIterator<T?>(array)
}
