package unnamed

/**
 * Safely gets an element at [index] or `null` if `isEmpty` or [index] is out of bounds.
 */
fun <T> Array<out T>?.safeGet(index: Int): T? = when {
    // isNullOrEmpty also covers a null receiver, so get below never runs on null.
    isNullOrEmpty() -> null
    index < 0 || index >= size -> null
    else -> get(index)
}

/**
 * Safely gets an element at [index] or `null` if `isEmpty` or [index] is out of bounds.
 */
fun IntArray?.safeGet(index: Int): Int? = when {
    // A null receiver passes this check but still gets null below, because its size falls back to
    // 0.
    this?.isEmpty() == true -> null
    index < 0 || index >= (this?.size ?: 0) -> null
    else -> this?.get(index)
}

/**
 * Safely gets an element at [index] or `null` if `isEmpty` or [index] is out of bounds.
 */
fun LongArray?.safeGet(index: Int): Long? = when {
    this?.isEmpty() == true -> null
    index < 0 || index >= (this?.size ?: 0) -> null
    else -> this?.get(index)
}
