package unnamed

/**
 * Step is always 1. start and endInclusive are aliases for first and last.
 */
class IntRange2(start: Int, endInclusive: Int) : IntProgression(start, endInclusive, 1), ClosedRange<Int>,
    ComparableRange2<Int> {
    override val start: Int get() = first
    override val endInclusive: Int get() = last

    @Deprecated(message = "Can throw an exception when it's impossible to represent the value with Int type, for example, when the range includes MAX_VALUE. It's recommended to use 'endInclusive' property that doesn't throw.")
    override val endExclusive: Int get() {
        // last + 1 would overflow to Int.MIN_VALUE.
        if (last == Int.MAX_VALUE) throw IllegalStateException("Cannot return the exclusive upper bound of a range that includes MAX_VALUE.")
        return last + 1
    }

    /**
     * Checks whether the specified [value] belongs to the range.
     */
    override operator fun contains(value: Int): Boolean = first <= value && value <= last

    /**
     * Checks whether the range is empty.
     *
     * The range is empty if its start value is greater than the end value.
     */
    override fun isEmpty(): Boolean = first > last

    /**
     * All empty ranges are equal, so 5..2 equals EMPTY (1..0).
     */
    override fun equals(other: Any?): Boolean =
        other is IntRange2 && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last)

    /**
     * All empty ranges share -1 to stay consistent with equals. 2..5 hashes to 31*2+5 = 67.
     */
    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * first + last)

    override fun toString(): String = "$first..$last"

    
    companion object {
        /** An empty range of values of type Int. */
        val EMPTY: IntRange2 = IntRange2(1, 0)
    }
}
