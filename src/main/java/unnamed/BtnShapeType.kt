package unnamed

/**
 * Corners of an AutoVideoView's controller: RADIUS rounds them by half its height, RECT keeps them
 * square.
 */
enum class BtnShapeType {
    RADIUS,
    RECT
}
