package unnamed

/**
 * Coordinates may be null, but every item must supply a gravity.
 */
interface PositionedItem {
    fun getCoorX(): Float?
    fun getCoorY(): Float?
    fun getGravity(): BannerGravityMapper
}
