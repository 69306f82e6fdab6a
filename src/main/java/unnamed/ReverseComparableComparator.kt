/*
 * Orders comparables in descending order by comparing b to a; reversing it yields
 * NaturalOrderComparator.
 */
package unnamed

object ReverseComparableComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = b.compareTo(a)

    override fun reversed(): Comparator<Comparable<Any>> = NaturalOrderComparator
}
