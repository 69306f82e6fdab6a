/*
 * Provides minOf and maxOf overloads for each primitive number type and for any Comparable. Each
 * takes a first value plus an optional vararg list, so there is always at least one value and a
 * call with no extras returns the first argument. The primitive versions fold with Math.min or
 * Math.max, and the generic versions chain through their two-argument form.
 */
package unnamed

public fun minOf(a: Short, vararg other: Short): Short {
    var min = a
    // Short is widened to Int for Math.min, and narrowing back loses nothing because the result is
    // always one of the inputs.
    for (e in other) min = Math.min(min.toInt(), e.toInt()).toShort()
    return min
}

public fun minOf(a: Int, vararg other: Int): Int {
    var min = a
    for (e in other) min = Math.min(min, e)
    return min
}

public fun minOf(a: Long, vararg other: Long): Long {
    var min = a
    for (e in other) min = Math.min(min, e)
    return min
}

public fun minOf(a: Float, vararg other: Float): Float {
    var min = a
    for (e in other) min = Math.min(min, e)
    // Math.min returns NaN if either value is NaN and ranks -0.0 below 0.0, and this Float fold
    // keeps both rules.
    return min
}

public fun minOf(a: Double, vararg other: Double): Double {
    var min = a
    for (e in other) min = Math.min(min, e)
    return min
}

public fun minOf(a: Byte, vararg other: Byte): Byte {
    var min = a
    for (e in other) min = Math.min(min.toInt(), e.toInt()).toByte()
    return min
}

public fun <T : Comparable<T>> minOf(a: T, b: T): T {
    // On a tie the first argument is returned.
    return if (a > b) b else a
}

public fun <T : Comparable<T>> minOf(a: T, b: T, c: T): T {
    // Nesting gives min(a, min(b, c)), so for 3, 1, 2 the inner call yields 1 and the outer call
    // yields 1.
    return minOf(a, minOf(b, c))
}

public fun <T : Comparable<T>> minOf(a: T, vararg other: T): T {
    var min = a
    for (e in other) min = minOf(min, e)
    return min
}

public fun maxOf(a: Byte, vararg other: Byte): Byte {
    var max = a
    for (e in other) max = Math.max(max.toInt(), e.toInt()).toByte()
    return max
}

public fun maxOf(a: Short, vararg other: Short): Short {
    var max = a
    for (e in other) max = Math.max(max.toInt(), e.toInt()).toShort()
    return max
}

public fun maxOf(a: Int, vararg other: Int): Int {
    var max = a
    for (e in other) max = Math.max(max, e)
    return max
}

public fun maxOf(a: Long, vararg other: Long): Long {
    var max = a
    for (e in other) max = Math.max(max, e)
    return max
}

public fun maxOf(a: Float, vararg other: Float): Float {
    var max = a
    for (e in other) max = Math.max(max, e)
    return max
}

public fun maxOf(a: Double, vararg other: Double): Double {
    var max = a
    for (e in other) max = Math.max(max, e)
    return max
}

public fun <T : Comparable<T>> maxOf(a: T, b: T): T {
    // On a tie, a >= b returns the first argument, matching minOf.
    return if (a >= b) a else b
}

public fun <T : Comparable<T>> maxOf(a: T, b: T, c: T): T {
    return maxOf(a, maxOf(b, c))
}

public fun <T : Comparable<T>> maxOf(a: T, vararg other: T): T {
    var max = a
    for (e in other) max = maxOf(max, e)
    return max
}
