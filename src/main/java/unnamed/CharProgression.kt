package unnamed

/**
 * A progression of values of type `Char`.
 *
 */
public open class CharProgression
/**
 * The constructor is internal, so code outside the module builds instances through
 * fromClosedRange.
 */
internal constructor
(
    start: Char,
    endInclusive: Char,
    step: Int
) : Iterable<Char> {
    init {
        if (step == 0) throw kotlin.IllegalArgumentException("Step must be non-zero.")
        // toString negates the step, and negating Int.MIN_VALUE overflows back to itself.
        if (step == Int.MIN_VALUE) throw kotlin.IllegalArgumentException("Step must be greater than Int.MIN_VALUE to avoid overflow on negation.")
    }

    /**
     * The first element in the progression.
     */
    public val first: Char = start

    /**
     * The last element in the progression.
     */
    public val last: Char = getProgressionLastElement(start.toInt(), endInclusive.toInt(), step).toChar()

    /**
     * The step of the progression.
     */
    public val step: Int = step

    // Iteration ends at last, not at endInclusive: 'a' to 'e' with step 3 yields a and d.
    public override fun iterator(): CharIterator = CharRangeIterator(first, last, step)

    /** Checks if the progression is empty. */
    public open fun isEmpty(): Boolean = if (step > 0) first > last else first < last

    // All empty progressions are equal, whatever their bounds or step.
    public override fun equals(other: Any?): Boolean =
        other is CharProgression && (isEmpty() && other.isEmpty() ||
                first == other.first && last == other.last && step == other.step)

    // Empty progressions all hash to -1, which keeps this consistent with equals.
    public override fun hashCode(): Int =
        if (isEmpty()) -1 else (31 * (31 * first.toInt() + last.toInt()) + step)

    // A negative step is printed as downTo with a positive step.
    public override fun toString(): String =
        if (step > 0) "$first..$last step $step" else "$first downTo $last step ${-step}"

    public companion object {
        /**
         * Creates CharProgression within the specified bounds of a closed range.
         *
         * The progression starts with the [rangeStart] value and goes toward the [rangeEnd] value not excluding it, with the given [step].
         * In order to go backwards the [step] must be negative.
         */
        public fun fromClosedRange(rangeStart: Char, rangeEnd: Char, step: Int): CharProgression = CharProgression(rangeStart, rangeEnd, step)
    }
}

/**
 * The last element a progression from start toward end with this step reaches: end itself when
 * the step lands on it, otherwise the last element before it; for example 1..10 step 4 ends at 9.
 */
private fun getProgressionLastElement(start: Int, end: Int, step: Int): Int = when {
    step > 0 -> if (start >= end) end else end - differenceModulo(end, start, step)
    step < 0 -> if (start <= end) end else end + differenceModulo(start, end, -step)
    else -> throw IllegalArgumentException("Step is zero.")
}

// (a - b) mod c, always in 0 until c.
private fun differenceModulo(a: Int, b: Int, c: Int): Int =
    Math.floorMod(Math.floorMod(a, c) - Math.floorMod(b, c), c)
