/*
 * Orders items by comparing the Comparable key that the selector returns for each.
 */
package unnamed

class SelectorComparator<T : Any>(val selector: ParamFunction<in T, Comparable<*>>) : Comparator<T> {
    override fun compare(a: T, b: T): Int {
        return compareValues(selector.invoke(a), selector.invoke(b))
    }
}
