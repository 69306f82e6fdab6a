package unnamed

/**
 * Capture actions of the UI checker panel. Each opens its checker screen over the current screen;
 * [id] is the id of the draggable panel, which is hidden while the checker is open and shown
 * again when it closes.
 */
fun captureSpace(id: Int) {
    SpacingCheckerOpener(id).invoke()
}

fun captureFont(id: Int) {
    TextCheckerOpener(id).invoke()
}

fun captureImage(id: Int) {
    ImageCheckerOpener(id).invoke()
}

fun captureRadius(id: Int) {
    RadiusCheckerOpener(id).invoke()
}
