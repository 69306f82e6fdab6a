package unnamed

/** Told by the CS bot chat list when a row changed its height and the list should scroll again. */
interface CSScrollEventListener {
    fun onScrollToPositionWithOffset(offset: Int, position: Int)
}
