/*
 * Carries one flag telling whether the top padding is visible; it is off by default.
 */
package unnamed

data class EmptyPaddingUiData(val isVisibleTopPadding: Boolean = false) {
    override fun toString(): String = "TripItemEmptyUiData(isVisibleTopPadding=$isVisibleTopPadding)"
}
