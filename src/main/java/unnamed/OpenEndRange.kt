/*
 * Half-open range from start up to but excluding endExclusive, printed as start..<endExclusive.
 */
package unnamed

public open class OpenEndRange<T : Comparable<T>>(
    override val start: T,
    override val endExclusive: T
) : ComparableRange2<T> {

    override fun equals(other: Any?): Boolean {
        return other is OpenEndRange<*> && (isEmpty() && other.isEmpty() ||
                start == other.start && endExclusive == other.endExclusive)
    }

    override fun hashCode(): Int {
        // Every empty range hashes to -1, matching equals, which treats any two empty ranges as
        // equal whatever their bounds.
        return if (isEmpty()) -1 else 31 * start.hashCode() + endExclusive.hashCode()
    }

    override fun toString(): String = "$start..<$endExclusive"
}
