/*
 * A half-open float range in which start is included and endExclusive is not, and every empty
 * range is treated as equal to every other.
 */
package unnamed

import kotlin.ranges.OpenEndRange

internal class FloatRange(override val start: Float, override val endExclusive: Float) :
    OpenEndRange<Float> {

    override fun contains(value: Float) = value >= start && value < endExclusive
    override fun isEmpty(): Boolean = !(start < endExclusive)

    override fun toString(): String = "$start..<$endExclusive"

    /**
     * Any two empty ranges are equal, so 1f..<1f equals 5f..<2f, and hashCode returns -1 for all
     * of them to stay consistent.
     */
    override fun equals(other: Any?): Boolean =
        other is FloatRange && (isEmpty() && other.isEmpty() ||
                start == other.start && endExclusive == other.endExclusive)

    override fun hashCode(): Int =
        if (isEmpty()) -1 else 31 * start.hashCode() + endExclusive.hashCode()
}
