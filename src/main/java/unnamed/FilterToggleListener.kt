package unnamed

/**
 * Listener of the floating filter chip in the app bar.
 */
interface FilterToggleListener {
    /**
     * Called with the chip's selection state before the toggle. Returning true lets the chip flip
     * its state; false refuses the toggle and leaves the chip as it is.
     */
    fun onFilterToggled(isSelected: Boolean): Boolean
}
