package unnamed

/**
 * Compares in the reverse order of [comparator]; reversing it again gives back [comparator].
 */
internal class ReversedComparator<T>(val comparator: Comparator<T>) : Comparator<T> {
    /**
     * Swapping the arguments inverts the order, and equal elements still compare as 0.
     */
    override fun compare(a: T, b: T): Int = comparator.compare(b, a)
    override fun reversed(): Comparator<T> = comparator
}
