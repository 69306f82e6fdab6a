/*
 * Immutable UI data class that wraps exactly one SwipeProductUnit value.
 */
package unnamed

data class MiniItemSwipeUiData(
	val swipeData: SwipeProductUnit
)
