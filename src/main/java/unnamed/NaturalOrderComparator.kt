package unnamed

/**
 * A [Comparator] that orders [Comparable] objects using their natural order,
 * that is by calling `a.compareTo(b)`.
 */
object NaturalOrderComparator : Comparator<Comparable<Any>> {
    override fun compare(a: Comparable<Any>, b: Comparable<Any>): Int = a.compareTo(b)

    /**
     * Returns the ReverseComparableComparator singleton instead of wrapping this comparator.
     */
    override fun reversed(): Comparator<Comparable<Any>> = ReverseComparableComparator
}
