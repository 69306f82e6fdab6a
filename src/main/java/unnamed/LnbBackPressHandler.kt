package unnamed

/**
 * A containee of LnbOwnerGnbAppBarContainerFragment that takes the back press before its container.
 */
interface LnbBackPressHandler {
    /** True when the back press was handled here, so the container does nothing more. */
    fun onLnbBackPressed(): Boolean
}
