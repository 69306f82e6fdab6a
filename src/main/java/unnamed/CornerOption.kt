package unnamed

/**
 * How the corners of an item's view are drawn.
 */
sealed class CornerOption {
    /** Corners rounded with [radius] (dp). */
    data class Radius(val radius: Float) : CornerOption()
}
