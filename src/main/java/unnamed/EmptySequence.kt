/*
 * A shared empty sequence whose drop and take return itself, since slicing nothing yields nothing.
 */
package unnamed

object EmptySequence : Sequence<Nothing>, TakeDropIterable<Nothing> {
    override fun iterator(): Iterator<Nothing> = emptyList<Nothing>().iterator()
    override fun drop(n: Int): EmptySequence = EmptySequence
    override fun take(n: Int): EmptySequence = EmptySequence
}
