/*
 * Immutable holder pairing an optional title and help text with a swipe product unit.
 */
package unnamed

data class KeyInRecomItemUiData(
    val title: String?,
    val helpMsg: String?,
    val swipeProductUnit: SwipeProductUnit
)
