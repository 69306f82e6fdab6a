/*
 * Maps a null Long to zero and leaves other values unchanged.
 */
package unnamed

fun Long?.orZero(): Long = this ?: 0L
