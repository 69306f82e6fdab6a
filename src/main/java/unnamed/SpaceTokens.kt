/*
 * Shared spacing tokens: _16 for edges, _6 between dividers.
 */
package unnamed

object SpaceTokens {
    val edgeSpace: SpaceToken = SpaceToken._16
    val dividerSpace: SpaceToken = SpaceToken._6
}
