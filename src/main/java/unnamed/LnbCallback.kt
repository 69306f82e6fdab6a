package unnamed

/** An LNB listener that can also open the LNB with one of its sub panels already open. */
interface LnbCallback : LnbStateListener {
    fun openLnbWithOpenSubLnb(lnbUrl: String, subLnb: FilterTarget?)
}
