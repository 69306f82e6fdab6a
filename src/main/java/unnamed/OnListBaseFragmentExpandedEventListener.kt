package unnamed

/** A list page under an expanded header that is told when its tab gets selected. */
interface OnListBaseFragmentExpandedEventListener {
    fun onPageTabSelected()
}
