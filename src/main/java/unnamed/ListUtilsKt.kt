/*
 * Provides list helpers that accept null lists. Searches treat a null list as no match, range
 * removal and insertion clamp or fall back instead of throwing, and one helper makes a recursive
 * copy that leaves out nulls.
 */
@file:JvmName("ListUtilsKt")

package unnamed

inline fun <T> List<T>?.contains(predicate: (T) -> Boolean): Boolean =
    this?.forEach {
        // Null elements are skipped, and a null list or no match yields false.
        if (it != null && predicate(it)) {
            return true
        }
    }.let { false }

inline fun <T> List<T>?.indexOfFirstOrDefault(defaultIndex: Int = -1, predicate: (T) -> Boolean): Int {
    if (this == null) return defaultIndex
    forEachIndexed { index, item ->
        if (predicate(item)) {
            return index
        }
    }
    return defaultIndex
}

fun <T> MutableList<T>.removeAll(startIndex: Int, endIndex: Int) {
    if (startIndex < 0 || startIndex > lastIndex || startIndex > endIndex) return
    var newEndIndex = endIndex
    if (newEndIndex > lastIndex) newEndIndex = lastIndex
    // Removing from the end downward keeps lower indices valid; for five items, removeAll(1, 9)
    // clamps the end to 4 and leaves only item 0.
    for (i in newEndIndex downTo startIndex) {
        removeAt(i)
    }
}

fun List<*>.removeNullValues(): List<Any> {
    val list = mutableListOf<Any>()
    forEach { value ->
        when (value) {
            is Map<*, *> -> {
                // Maps are cleaned by their own removeNullValues, and the original map is kept
                // when that returns null.
                val mapValue: Map<*, *> = (value as Map<String, Any?>).removeNullValues() ?: value
                list.add(mapValue)
            }
            is List<*> -> {
                val arrayValue: List<Any> = value.removeNullValues()
                list.add(arrayValue)
            }
            null -> {}
            else -> {
                list.add(value)
            }
        }
    }
    return list
}

fun <T> MutableList<T>?.safeAdd(index: Int, data: T): Boolean {
    // An in-range index inserts at that index; an index equal to size, negative or larger appends
    // at the end instead.
    return when {
        this == null -> false
        (index in 0 until size) -> {
            this.add(index, data)
            true
        }
        else -> this.add(data)
    }
}

fun <T> MutableList<T>?.safeAddAll(index: Int, data: List<T>): Boolean {
    return when {
        this == null -> false
        (index in 0 until size) -> {
            this.addAll(index, data)
        }
        else -> this.addAll(data)
    }
}

fun <T> List<T>?.safeGet(index: Int): T? {
    return when {
        // A null list, an empty list and an out-of-range index all give null.
        this?.isEmpty() != false -> null
        (index in 0 until size) -> {
            this.get(index)
        }
        else -> null
    }
}

/**
 * The item of [list] at [index], or null for a null list or an index out of range.
 */
@JvmName("safeGetFrom")
fun <T> safeGet(list: List<T>?, index: Int): T? = list.safeGet(index)
