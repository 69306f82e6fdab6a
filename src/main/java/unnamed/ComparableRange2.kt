package unnamed

/**
 * Represents a range of values from [start] (inclusive) to [endExclusive] (exclusive).
 */
internal interface ComparableRange2<T : Comparable<T>>{
    /**
     * Returns true if this range is empty, that is, its [start] is
     * greater than or equal to [endExclusive].
     */
    public fun isEmpty(): Boolean = start >= endExclusive

    /**
     * The minimum value in the range.
     */
    public val start: T

    /**
     * The maximum value in the range (exclusive).
     */
    public val endExclusive: T

    /**
     * Returns `true` if the specified [value] belongs to this range.
     */
    operator fun contains(value: T): Boolean = value >= start && value < endExclusive
}
