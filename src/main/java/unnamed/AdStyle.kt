/*
 * Pairs a corner type with a spacing token as an ad's style.
 */
package unnamed

data class AdStyle(
    val cornerType: CornerType,
    val margin: SpaceToken,
)
