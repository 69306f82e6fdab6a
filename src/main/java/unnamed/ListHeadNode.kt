/*
 * Sentinel head of a circular linked list: iteration starts at next and stops on returning to the
 * head, which is never removed and refuses removal.
 */
package unnamed

public open class ListHeadNode : ItemReference() {
    inline fun <reified T: ItemReference> forEach(block: (T) -> Unit) {
        var node: ItemReference = next as ItemReference
        while (node != this) {
            if (node is T) block(node)
            node = node.nextNode
        }
    }

    val isEmpty get() = next === this

    override val isRemoved get() = false

    override fun remove(): Nothing = throw IllegalStateException("head cannot be removed")
}
