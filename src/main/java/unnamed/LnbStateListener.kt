package unnamed

/** Opens the LNB filter panel of a list screen for a filter URL, and closes it. */
interface LnbStateListener {
    fun openLnb(lnbUrl: String)

    fun closeLnb()
}
