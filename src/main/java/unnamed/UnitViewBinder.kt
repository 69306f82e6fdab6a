package unnamed

/**
 * What a product-unit view needs to bind its units: the screen's bridge and the listener that
 * drives video playback while the list scrolls.
 */
object UnitViewBinder {
    class Property(
        val bridgeCallback: BridgeCallback,
        val videoListener: VideoEventListener
    )
}
