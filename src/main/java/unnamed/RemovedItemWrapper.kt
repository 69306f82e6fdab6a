/*
 * Wraps an item reference to mark it as removed, and prints it as Removed[...] around the
 * reference's own text.
 */
package unnamed

internal class TRemovedItemWrapper(
    @JvmField val ref: ItemReference
) {
    override fun toString(): String {
        return "Removed[$ref]"
    }
}
