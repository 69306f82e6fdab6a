/*
 * Holds a mutable review star position, defaulting to -1.
 */
package unnamed

data class ReviewStarUiData(
    var starPosition: Int = -1
)
