/*
 * Pairs a mutable selection flag with a count that is kept as a string.
 */
package unnamed

interface SelectableCount {
    var isSelected: Boolean
    var count: String
}
