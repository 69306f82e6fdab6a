package unnamed

public class ClosedDoubleRange(start: Double, endInclusive: Double) : ClosedFloatingPointRange<Double> {
    override val start: Double = start
    override val endInclusive: Double = endInclusive


    /**
     * Plain <= comparison, so any comparison with NaN is false.
     */
    public override fun lessThanOrEquals(a: Double, b: Double): Boolean = a <= b

    /**
     * Checks whether the specified [value] belongs to the range.
     *
     * A floating-point value is considered to belong to the range [start]..[endInclusive]
     * when it is >= than the [start] value and <= than the [endInclusive] value.
     */
    public override operator fun contains(value: Double): Boolean = value >= start && value <= endInclusive

    /**
     * Checks whether the range is empty.
     *
     * The range is empty unless [start] <= [endInclusive].
     */
    public override fun isEmpty(): Boolean = !(start <= endInclusive)

    /**
     * All empty ranges are equal; for example, 2.0..1.0 equals 5.0..0.0. A NaN bound also makes a
     * range empty.
     */
    public override fun equals(other: Any?): Boolean =
        other is ClosedDoubleRange && (isEmpty() && other.isEmpty() ||
                start == other.start && endInclusive == other.endInclusive)

    /**
     * Every empty range hashes to -1, so ranges that are equal by the rule above share a hash.
     */
    public override fun hashCode(): Int = if (isEmpty()) -1 else 31 * start.hashCode() + endInclusive.hashCode()

    public override fun toString(): String = "$start..$endInclusive"
}
