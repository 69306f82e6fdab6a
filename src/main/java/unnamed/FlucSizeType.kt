package unnamed

/**
 * Sizes in dp of a rank-change badge. NEW_M and NEW_L are the M and L sizes of a NEW badge, whose
 * icon is wider than an arrow.
 */
enum class FlucSizeType(
    val textSize: Float,
    val iconSize: Float,
    val paddingLeft: Float,
    val paddingRight: Float
) {
    M(11f, 8f, 4f, 4f),
    L(12f, 10f, 5f, 5f),
    NEW_M(11f, 16f, 3f, 4f),
    NEW_L(12f, 20f, 4f, 5f)
}
