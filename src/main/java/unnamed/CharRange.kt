/*
 * A closed range of characters with step one that gives both inclusive and exclusive upper bounds.
 * Membership and emptiness compare the stored first and last chars. All empty ranges are equal and
 * share one hash.
 */
package unnamed

import kotlin.ranges.OpenEndRange

public class CharRange(start: Char, endInclusive: Char) : CharProgression(start, endInclusive, 1), ClosedRange<Char>, OpenEndRange<Char> {
    override val start: Char get() = first
    @Deprecated(
        "Can throw an exception when it's impossible to represent the value with Char type, for example, when the range includes MAX_VALUE. " +
            "It's recommended to use 'endInclusive' property that doesn't throw."
    )
    override val endExclusive: Char
        get() {
            // The exclusive bound is last + 1, which has no Char value when last is 0xFFFF.
            if (last.code == 0xFFFF) {
                error("Cannot return the exclusive upper bound of a range that includes MAX_VALUE.")
            }
            return last + 1
        }
    override val endInclusive: Char get() = last

    override fun contains(value: Char): Boolean = first <= value && value <= last
    override fun isEmpty(): Boolean = first > last

    override fun equals(other: Any?): Boolean =
        other is CharRange && (isEmpty() && other.isEmpty() ||
            first == other.first && last == other.last)

    override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * first.code + last.code)

    override fun toString(): String = "$first..$last"

    companion object {
        /**
         * First 1 above last 0 makes it empty, so it equals every other empty range.
         */
        public val EMPTY: CharRange = CharRange(1.toChar(), 0.toChar())
    }
}
