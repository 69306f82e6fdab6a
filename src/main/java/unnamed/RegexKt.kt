package unnamed

import java.util.regex.Matcher

/**
 * Tries to find next substring matching the regular expression pattern, beginning from the specified [startIndex],
 * of which this matcher is an instance, in the [input] character sequence.
 *
 * @see Matcher.find
 */
public fun Matcher.findNext(startIndex: Int, input: CharSequence): MatchResult? {
    // find(startIndex) resets this matcher before searching, so any earlier match state is
    // discarded.
    return if (find(startIndex)) MatcherMatchResult(this, input) else null
}

/**
 * Attempts to match the entire region against the pattern.
 *
 * @see Matcher.matches
 */
public fun Matcher.matchEntire(input: CharSequence): MatchResult? {
    return if (matches()) MatcherMatchResult(this, input) else null
}

/**
 * Returns the range of indices of the characters captured by the matched sequence of the group.
 */
public fun java.util.regex.MatchResult.toRange(): IntRange {
    // end() is exclusive, so subtracting one makes the range inclusive: start 3 and end 6 give
    // 3..5. An empty match at 4 gives the empty range 4..3.
    return IntRange(start(), end() - 1)
}

/**
 * Returns the range of indices of the characters captured by group [groupIndex],
 * where 0 is the group of the entire match.
 *
 * @throws IndexOutOfBoundsException if the specified [groupIndex] is out of groups range.
 */
public fun java.util.regex.MatchResult.groupRange(groupIndex: Int): IntRange {
    return IntRange(start(groupIndex), end(groupIndex) - 1)
}

/**
 * ORs every flag value together. An empty iterable gives 0.
 */
internal fun Iterable<MaskValue>.combineFlags(): Int = fold(0) { acc, t -> acc or t.value }
