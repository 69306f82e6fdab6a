/*
 * Holds a matched text value together with the range it covers.
 */
package unnamed

data class MatchGroup(val value: String, val range: IntRange2)
