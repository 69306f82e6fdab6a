/*
 * Offers deprecated min/max helpers on character sequences, mostly forwarding to the OrNull
 * library functions, plus conversion to a sorted set of characters.
 */
package unnamed

import java.util.Comparator
import java.util.SortedSet
import java.util.TreeSet

@Deprecated("Use maxOrNull instead.", replaceWith = ReplaceWith("this.maxOrNull()"))
fun CharSequence.max(): Char? = maxOrNull()

@Deprecated("Use maxByOrNull instead.", ReplaceWith("this.maxByOrNull(selector)"))
inline fun <R : Comparable<R>> CharSequence.maxBy(selector: (Char) -> R): Char? {
    if (this.length == 0) return null
    var maxElem = this[0]
    val lastIndex = this.lastIndex
    if (lastIndex == 0) return maxElem
    var maxValue = selector(maxElem)
    // The strict comparison keeps the first of equal maxima; for "abca" with an identity selector
    // the result is 'c', and an empty sequence gives null.
    for (i in 1..lastIndex) {
        val e = this[i]
        val v = selector(e)
        if (maxValue < v) {
            maxElem = e
            maxValue = v
        }
    }
    return maxElem
}

@Deprecated("Use maxWithOrNull instead.", ReplaceWith("this.maxWithOrNull(comparator)"))
fun CharSequence.maxWith(comparator: Comparator<in Char>): Char? = maxWithOrNull(comparator)

@Deprecated("Use minOrNull instead.", ReplaceWith("this.minOrNull()"))
fun CharSequence.min(): Char? = minOrNull()

@Deprecated("Use minByOrNull instead.", ReplaceWith("this.minByOrNull(selector)"))
inline fun <R : Comparable<R>> CharSequence.minBy(selector: (Char) -> R): Char? {
    if (this.length == 0) return null
    var minElem = this[0]
    val lastIndex = this.lastIndex
    if (lastIndex == 0) return minElem
    var minValue = selector(minElem)
    for (i in 1..lastIndex) {
        val e = this[i]
        val v = selector(e)
        // As with maxBy, ties keep the earliest character, because only a strictly smaller value
        // replaces the current one.
        if (minValue > v) {
            minElem = e
            minValue = v
        }
    }
    return minElem
}

@Deprecated("Use minWithOrNull instead.", ReplaceWith("this.minWithOrNull(comparator)"))
fun CharSequence.minWith(comparator: Comparator<in Char>): Char? = minWithOrNull(comparator)

/**
 * The TreeSet drops duplicates and orders characters by code, so "banana" becomes [a, b, n].
 */
fun CharSequence.toSortedSet(): SortedSet<Char> = toCollection(TreeSet<Char>())
