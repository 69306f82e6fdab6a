/*
 * Deprecated Map helpers that return the entry with the smallest selector or comparator result, or
 * null when the map is empty.
 */
package unnamed

@Deprecated(message = "Use minByOrNull instead.", replaceWith = ReplaceWith(expression = "this.minByOrNull(selector)"))
inline fun <K, V, R : Comparable<R>> Map<out K, V>.minBy(selector: (Map.Entry<K, V>) -> R): Map.Entry<K, V>? {

    val iterator = entries.iterator()
    if (!iterator.hasNext()) return null
    var minElem = iterator.next()
    // A single entry is returned without ever calling selector.
    if (!iterator.hasNext()) return minElem
    var minValue = selector(minElem)
    do {
        val e = iterator.next()
        val v = selector(e)
        // The strict comparison keeps the first of equal minima: values 3, 1, 1 return the second
        // entry.
        if (minValue > v) {
            minElem = e
            minValue = v
        }
    } while (iterator.hasNext())
    return minElem
}

@Deprecated(message = "Use minWithOrNull instead.", replaceWith = ReplaceWith(expression = "this.minWithOrNull(comparator)"))
fun <K, V> Map<out K, V>.minWith(comparator: Comparator<in Map.Entry<K, V>>): Map.Entry<K, V>? {
    return entries.minWithOrNull(comparator)
}
