package unnamed

/**
 * Events sent from the preferred-size filter list to FDSizeFragment, which observes them.
 */
sealed class SizeFilterEvent {
    /**
     * Asks the fragment to open the size setting page at webUrl (after login when logged out).
     */
    data class OpenWebView(val webUrl: String) : SizeFilterEvent()
}
