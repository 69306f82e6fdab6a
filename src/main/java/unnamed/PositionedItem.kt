/*
 * Describes an item with optional X and Y coordinates and a gravity.
 */
package unnamed

interface PositionedItem {
    val coorX: Float?
    val coorY: Float?
    val gravity: BannerGravityMapper
}
