package unnamed

/**
 * The screen context of a bridge callback, read through to it on each use.
 */
class BridgeCallbackWrapper(private val bridgeCallback: BridgeCallback) : ScreenContext by bridgeCallback
